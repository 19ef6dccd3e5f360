/*
 * Sorts car icons into groups by a one-character key and records where each group begins, so a
 * sectioned list can show headers. The constructor sorts the given list in place and builds the
 * section list in the same pass. The lookup methods then read those sections, either mapping a
 * section index to its start or mapping an item position back to its section.
 */
package app.car.brand;

import android.text.TextUtils;

import com.renvenix.diagnose.module.icon.CarIcon;

import app.config2.StringUtils2;
import app.lorvilix.PinyinHelper;
import app.lorvilix.section.SectionIndexer;
import app.lorvilix.section.SectionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarIconIndexer implements SectionIndexer {

    /**
     * Holds the same list object that was passed in, after sorting; it is null when the
     * constructor got null.
     */
    public List<CarIcon> carIcons;
    private List<SectionItem> sections;

    public CarIconIndexer(List<CarIcon> carIcons) {
        this.carIcons = sortAndIndex(carIcons);
    }


    @Override
    public String getSectionTitle(int i) {
        return sections.get(i).getTitle();
    }

    @Override
    public int getCount() {
        // sections stays null when the constructor got a null list, so the count is 0 then.
        return sections == null ? 0 : sections.size();
    }

    public List<CarIcon> sortAndIndex(List<CarIcon> list) {
        if (list == null) {
            return list;
        }

        sections = new ArrayList<SectionItem>();
        for (CarIcon entity : list) {
            String name = entity.getName();
            // The key is the upper-cased first character when it is a letter, or the upper-cased
            // first letter of its pinyin when it is a Chinese character. It is "#" otherwise,
            // including when the pinyin is empty or "unknown". For example "bmw" gets "B".
            if (name != null) {
                if (StringUtils2.isAlphabet(name.substring(0, 1).toUpperCase()))
                    entity.setSortKey(name.substring(0, 1).toUpperCase());
                else {
                    if (StringUtils2.isChinese(name.substring(0, 1))) {
                        String pinyin = PinyinHelper.getInstance().getPinyin(name.substring(0, 1));
                        if (!TextUtils.isEmpty(pinyin) && pinyin.length() >= 1 && !pinyin.equalsIgnoreCase("unknown")) {
                            entity.setSortKey(pinyin.substring(0, 1).toUpperCase());
                        } else {
                            entity.setSortKey("#");
                        }
                    } else {
                        entity.setSortKey("#");
                    }
                }
            } else {
                entity.setSortKey("#");
            }
        }
        // Icons with a null name get the "#" sort key, so every icon has a key for compareTo here.
        Collections.sort(list, new Comparator<CarIcon>() {
            @Override
            public int compare(CarIcon entity1, CarIcon entity2) {
                return entity1.getSortKey().compareTo(entity2.getSortKey());
            }
        });

        // Each change of key closes the previous run at start i - count. For keys #, A, A, B this
        // adds a section starting at 0 for "#" and one at 1 for "A", and the block after the loop
        // adds one at 3 for "B".
        String last = null;
        int count = 0;

        // The last run of keys is added as a section after the loop, so the final letter group
        // also has a header entry.
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i).getSortKey();
            if (last == null) last = s;
            if (last.equals(s)) {
                count++;
            } else {
                sections.add(new SectionItem(i - count, last, 1));
                last = s;
                count = 1;
            }
        }
        // last stays null only when the list is empty, so an empty list yields no sections.
        if (last != null) {
            sections.add(new SectionItem(list.size() - count, last, 1));
        }
        return list;
    }

    @Override
    public int getViewType(int i) {
        return 1;
    }

    /**
     * Scans in order and returns the first section whose start plus getCount lies beyond position;
     * a position past all of them falls back to the last section.
     */
    public SectionItem getSectionForItem(int position) {
        for (SectionItem item : sections) {
            if (position < item.getStart() + item.getCount()) {
                return item;
            }
        }
        return sections.get(sections.size() - 1);
    }

    public SectionItem getSection(int sectionIndex) {
        return sections.get(sectionIndex);
    }

    public int getSectionStart(int sectionIndex) {
        return sections.get(sectionIndex).getStart();
    }

    /**
     * Same scan as getSectionForItem, but it returns the section's index; positions past the end
     * map to sections.size() - 1.
     */
    public int getSectionIndexForPosition(int position) {
        for (int i = 0; i < sections.size(); i++) {
            SectionItem item = sections.get(i);
            if (position < item.getStart() + item.getCount()) {
                return i;
            }
        }
        return sections.size() - 1;
    }
}
