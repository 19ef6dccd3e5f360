/*
 * Delivers the loaded icon list with its areTwoColor string, or a filtered list.
 */
package diagnose.ui.callback;

import com.renvenix.diagnose.module.icon.CarIcon;

import java.util.List;

/**
 * 车标图标加载回调接口
 */
public interface IconListListener {
    void onIconsLoaded(List<CarIcon> iconList, String areTwoColor);
    void onIconsFiltered(List<CarIcon> filteredList);
}
