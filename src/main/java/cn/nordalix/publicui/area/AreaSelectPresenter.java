/*
 * Loads an area tree on an IO thread and hands its root areas to the view on the main thread,
 * keeping the whole tree in cachedAreas. Child lookups go straight to the tree service with the
 * filter types given at construction. The constructor looks the services up through ARouter, and
 * AreaInjector can set them again because the fields are package-visible. Calling run() detaches
 * the view.
 */
package cn.nordalix.publicui.area;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.service.base.area.AreaBaseService;
import cn.nordalix.bizcore.service.base.area.AreaTreeService;
import cn.nordalix.common.model.tree.TreeModel;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public class AreaSelectPresenter implements AreaSelectContract.Presenter {

    private AreaSelectContract.View2 view;
    private List<Integer> filterTypes;
    private TreeModel<Area, Long> cachedAreas = null;

    AreaBaseService areaBaseService;
    AreaTreeService areaTreeService;

    public AreaSelectPresenter(AreaSelectContract.View2 view, List<Integer> filterTypes) {
        this.view = view;
        this.filterTypes = filterTypes;
        areaBaseService = ARouter.getInstance().navigation(AreaBaseService.class);
        areaTreeService = ARouter.getInstance().navigation(AreaTreeService.class);

    }

    @Override
    public void loadAreas(final String areaIds, final boolean includeDescendants) {

        view.showLoading();

        // The tree is built inside the emitter. The observeOn(AndroidSchedulers.mainThread()) step
        // delivers both the result and any error on the main thread before the view is touched.
        Single.create((SingleOnSubscribe<TreeModel<Area, Long>>) emitter -> {
                    TreeModel<Area, Long> tree = areaTreeService.buildTree(areaIds, includeDescendants);
                    emitter.onSuccess(tree);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tree -> {
                    // Each successful load replaces the previously cached tree before the view is
                    // updated.
                    cachedAreas = tree;
                    view.showAreas(tree.getRootEntityList());
                    view.hideLoading();
                }, throwable -> {
                    // The loading indicator is hidden on failure as well; the error is only
                    // printed, so the view gets no showAreas call for that load.
                    view.hideLoading();
                    throwable.printStackTrace();
                });

    }

    @Override
    public List<Area> getChildAreas(Long parentAreaId) {
        // The filter types are passed through exactly as the constructor received them.
        return areaTreeService.getChildAreas(parentAreaId, filterTypes);
    }

    @Override
    public void run() {
        view = null;
    }
}
