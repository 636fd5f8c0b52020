/*
 * Pairs an area-picking presenter, which loads an area tree and answers child lookups, with a view
 * that shows root areas and toggles a loading indicator.
 */
package cn.nordalix.publicui.area;

import cn.nordalix.bizbase.callback.Callback;
import cn.nordalix.bizcore.db.dataobject.common.Area;

import java.util.List;

public interface AreaSelectContract {
    interface Presenter extends Callback {
        void loadAreas(String areaIds, boolean includeDescendants);

        List<Area> getChildAreas(Long parentAreaId);
    }

    interface View2 {
        void showAreas(java.util.List<Area> data);

        void showLoading();

        void hideLoading();
    }
}
