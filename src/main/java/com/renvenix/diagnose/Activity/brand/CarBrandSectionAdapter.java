/*
 * Groups car icons into lettered sections for an index scroller. The constructor runs
 * buildSections, which gives each icon a one-letter sort key, sorts the list by that key and
 * records each run of equal keys as a ScrollSection holding the run's start position, its letter
 * and a weight of 1. The SectionProvider methods expose those sections by title, while getSection
 * and getSectionIndex scan them to map a list position to a section. When the constructor gets a
 * null list, sections stays null, and only getSectionCount checks for that.
 */
package com.renvenix.diagnose.activity.brand;

import android.text.TextUtils;

import app.config2.StringUtils2;
import com.renvenix.diagnose.module.icon.CarIcon;
import app.diag.datastream.PinyinUtils;
import com.renvenix.utils.scroller.ScrollSection;
import com.renvenix.utils.scroller.SectionProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 车型汽车品牌标签
 */
public class CarBrandSectionAdapter implements SectionProvider {

    /**
     * Kept in the order of the sorted icons, and each section starts where the previous run ended.
     */
    private List<ScrollSection> sections;

    /**
     * The caller's list itself, after buildSections has sorted it in place.
     */
    public List<CarIcon> icons;

    @Override
    public int getSectionCount() {
        if (sections == null) {
            return 0;
        }
        return sections.size();
    }

    @Override
    public String getSectionTitle(int i) {
        return sections.get(i).getTitle();
    }

    @Override
    public int getSectionWeight(int i) {
        // buildSections gives every section a weight of 1, whatever the number of icons it holds.
        return 1;
    }

    public ScrollSection getSectionItem(int pos) {
        return sections.get(pos);
    }

    /**
     * Returns the first section whose getIndex() + getWeight() is greater than index.
     */
    public ScrollSection getSection(int index) {
        for (ScrollSection section : sections) {
            if (index < section.getIndex() + section.getWeight()) {
                return section;
            }
        }
        // This is the fallback for an index past every section. With no sections, the argument is
        // -1 and get throws IndexOutOfBoundsException.
        return sections.get(sections.size() - 1);
    }

    public int getSectionStart(int pos) {
        return sections.get(pos).getIndex();
    }

    /**
     * Runs the same scan as getSection but returns the section's position in the list rather than
     * the section.
     */
    public int getSectionIndex(int index) {
        for (int i = 0; i < sections.size(); i++) {
            ScrollSection section = sections.get(i);
            int sectionIndex = section.getIndex();
            if (index < sectionIndex + section.getWeight()) {
                return i;
            }
        }
        return sections.size() - 1;
    }

    public CarBrandSectionAdapter(List<CarIcon> icons) {
        // buildSections fills sections and also returns the sorted list stored here.
        this.icons = buildSections(icons);
    }

    /**
     * Gives each icon a one-letter sort key: its uppercased first letter, the first pinyin
     * letter for a Chinese character, or "#" (also for an icon without a name). Sorts the caller's
     * list in place, then records a section for each run of equal keys.
     */
    public List<CarIcon> buildSections(List<CarIcon> icons) {
        // A null list leaves both sections and icons null.
        if (icons == null) {
            return icons;
        }
        // Replaced on every call, so sections from an earlier call are dropped.
        sections = new ArrayList<ScrollSection>();
        for (CarIcon icon : icons) {
            String title = icon.getName();
            if (title != null) {
                // An empty name makes substring(0, 1) throw StringIndexOutOfBoundsException. Only
                // a null name goes to the # branch.
                if (StringUtils2.isEnglishLetter(title.substring(0, 1).toUpperCase())) {
                    icon.setSortKey(title.substring(0, 1).toUpperCase());
                } else if (StringUtils2.isChinese(title.substring(0, 1))) {
                    String ss = PinyinUtils.toPinyin(title.substring(0, 1));
                    if (TextUtils.isEmpty(ss) || ss.length() < 1 || ss.equalsIgnoreCase("unknown")) {
                        icon.setSortKey("#");
                    } else {
                        icon.setSortKey(ss.substring(0, 1).toUpperCase());
                    }
                } else {
                    icon.setSortKey("#");
                }
            } else {
                icon.setSortKey("#");
            }
        }
        // This is plain String order. "#" is character 35 and "A" is 65, so the # section comes
        // before the letters.
        Collections.sort(icons, new Comparator<CarIcon>() {
            public int compare(CarIcon icon1, CarIcon icon2) {
                return icon1.getSortKey().compareTo(icon2.getSortKey());
            }
        });
        String tag = null;
        int count = 0;
        for (int i = 0; i < icons.size(); i++) {
            CarIcon icon = icons.get(i);
            String ss = icon.getSortKey();
            // The first icon seeds the current run's key.
            if (tag == null) {
                tag = ss;
            }
            if (tag.equals(ss)) {
                count++;
            } else {
                // The finished run started count places before i. For keys A, A, B: at i = 2,
                // count is 2, so section A starts at 0, and B's run begins with count 1.
                ScrollSection section = new ScrollSection(i - count, tag, 1);
                sections.add(section);
                tag = ss;
                count = 1;
            }
        }
        // This closes the last run, which the loop never emits. Continuing the example, B starts
        // at 3 - 1 = 2. tag is null only for an empty list, which adds no section.
        if (tag != null) {
            sections.add(new ScrollSection(icons.size() - count, tag, 1));
        }
        return icons;
    }

}
