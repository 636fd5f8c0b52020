/*
 * Carries the options for refreshing a display of ShowData items: the list itself, an int show
 * type and three flags. By default the whole area path and the data are shown and task info is
 * not; showType starts at 0 and the list at null, and the setters take any value without checks.
 */
package cn.nordalix.keyprocedure.domain.biz;

import java.util.List;

public class ShowDataRefreshParam {
    private List<ShowData> showDataList;
    private int showType;
    private boolean showWholeAreaPath = true;
    private boolean isShowData = true;
    private boolean isShowTaskInfo = false;

    public List<ShowData> getShowDataList() {
        return showDataList;
    }

    public void setShowDataList(List<ShowData> showDataList) {
        this.showDataList = showDataList;
    }

    public boolean isShowWholeAreaPath() {
        return showWholeAreaPath;
    }

    public void setShowWholeAreaPath(boolean showWholeAreaPath) {
        this.showWholeAreaPath = showWholeAreaPath;
    }

    public boolean isShowData() {
        return isShowData;
    }

    public void setShowData(boolean showData) {
        isShowData = showData;
    }

    public boolean isShowTaskInfo() {
        return isShowTaskInfo;
    }

    public void setShowTaskInfo(boolean showTaskInfo) {
        isShowTaskInfo = showTaskInfo;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
