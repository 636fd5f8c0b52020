/*
 * Lets the user pick a category for a project, either from a tree they can browse or from a text
 * search, and returns its key to the caller as CATEGORY_KEY with RESULT_OK. The tree and the
 * search result list share the screen: an empty query shows the tree, and a non-empty one hides it
 * and shows the list. Search text from the action bar goes through an RxJava chain that throttles
 * it, filters it, runs the search off the main thread and posts the results back to the adapter.
 * The chain's Disposable is collected in disposables and released in onDestroy.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.CategoryTaskRelationRepository;
import cn.nordalix.keyprocedure.ui.adapter.SelectCategoryAdapter;
import cn.nordalix.keyprocedure.widget.SelectCategoryTreeView;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.tree.LevelTreeView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectCategoryActivity extends TitleBarActivity {
    private SelectCategoryTreeView categoryTree;
    private RecyclerView resultList;
    private ProgressBar progressBar;
    private SearchView searchView;

    private Long projectId;
    private SelectCategoryAdapter adapter;
    /**
     * Holds the search subscription so that onDestroy can dispose of it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_select_category);

        setupViews();
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    private void setupViews() {
        projectId = getIntent().getLongExtra("PROJECT_ID", KeyProcedureConfig.invalidId);
        setToolbarTitle(getString(R.string.keyprocedure_select_category));

        categoryTree = findViewById(R.id.select_category_tree_view);
        resultList = findViewById(R.id.rv_category_search_result);
        progressBar = findViewById(R.id.pb_searching);

        // A tree selection returns at once, and a null node is ignored; unlike a search hit, no
        // leaf or task check is made here.
        categoryTree.loadCategories(projectId, new LevelTreeView.OnNodeSelectListener<Category>() {
            @Override
            public void onNodeSelect(@Nullable Category category) {
                if (category != null) {
                    finishWithCategory(category.getKey());
                }
            }
        });

        resultList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCategoryAdapter(this, null);
        resultList.setAdapter(adapter);
        // A search hit is returned only if it is a leaf category with tasks in this project. A
        // non-leaf is ignored silently; a leaf without tasks shows a toast and the screen stays
        // open.
        resultList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = (Category) SelectCategoryActivity.this.adapter.getItem(position);
                if (!CategoryRepository.getInstance().isLeafCategory(category.getKey())) {
                    return;
                }

                if (!CategoryTaskRelationRepository.getInstance().hasTasksUnderCategory(projectId, category.getKey())) {
                    ToastUtils.showToast(SelectCategoryActivity.this, getString(R.string.keyprocedure_category_has_no_task));
                    return;
                }

                finishWithCategory(category.getKey());
            }
        });
    }

    /**
     * RequestCheckScopeActivity looks for exactly this pair, RESULT_OK plus the key, under request
     * code 14.
     */
    private void finishWithCategory(String categoryKey) {
        final Intent i = new Intent();
        i.putExtra("CATEGORY_KEY", categoryKey);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_action, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint(getResources().getString(R.string.keyprocedure_search_category));

        // queryTextChanges emits the current query on subscription as well as each later change,
        // so the screen starts in tree mode. throttleLast then passes only the latest text in each
        // 600 ms window, so fast typing triggers fewer searches.
        com.jakewharton.rxbinding2.support.v7.widget.RxSearchView.queryTextChanges(searchView)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .throttleLast(600, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .filter(new Predicate<CharSequence>() {
                @Override
                public boolean test(CharSequence text) throws Exception {
                    // Switches the views for each text that gets through the throttle. Empty text
                    // restores the tree and hides the progress bar; non-empty text clears old
                    // results and shows the list.
                    if (TextUtils.isEmpty(text)) {
                        resultList.setVisibility(View.GONE);
                        categoryTree.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        resultList.setVisibility(View.VISIBLE);
                        adapter.setNewData((List<Category>) null);
                        categoryTree.setVisibility(View.GONE);
                    }

                    // Only non-empty text goes on to the search.
                    return text.length() > 0;
                }
            })
            .doOnNext(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence text) throws Exception {
                    // Shows the spinner before the hop to the io thread; showSearchResult or
                    // onError hides it again.
                    progressBar.setVisibility(View.VISIBLE);
                }
            })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .switchMap(new io.reactivex.functions.Function<CharSequence, io.reactivex.ObservableSource<List<Category>>>() {
                @Override
                public io.reactivex.ObservableSource<List<Category>> apply(CharSequence text) throws Exception {
                    // searchCategories runs inside apply, on the io thread chosen by the preceding
                    // observeOn; the newThread scheduler only governs emitting the finished list.
                    // switchMap drops an older inner source once a newer query reaches it.
                    return io.reactivex.Observable.just(CategoryRepository.getInstance().searchCategories(projectId, text.toString()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread());
                }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<Category>>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    // Stored so that onDestroy can stop the chain.
                    disposables.add(d);
                }

                @Override
                public void onNext(List<Category> categories) {
                    showSearchResult(categories);
                }

                @Override
                public void onError(Throwable e) {
                    // Hides the spinner; no result list is set.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {

                }

                public void showSearchResult(List<Category> categories) {
                    adapter.setNewData(categories);
                    progressBar.setVisibility(View.GONE);
                }
            });

        // Returning true makes the menu, with its search view, visible.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps any pending search result from reaching the views of a destroyed
        // screen.
        disposables.dispose();
    }

    /**
     * Request code 14 is the one RequestCheckScopeActivity.onActivityResult matches for a
     * category.
     */
    public static void startForResult(Activity activity, Long projectId) {
        Intent intent = new Intent(activity, SelectCategoryActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        activity.startActivityForResult(intent, 14);
    }
}
