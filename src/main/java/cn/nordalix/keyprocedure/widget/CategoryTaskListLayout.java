/*
 * Shows a category tree one level at a time, with a breadcrumb of the opened categories above a
 * category list and a task list. init inflates the layout and wires the click handlers. refresh
 * loads the top-level categories and their task counts on an io thread, then resets the view on
 * the main thread. Tapping a category loads its children the same way, saves the old level on
 * categoryStack and appends the category to categoryPath. Clicking the breadcrumb pops one level.
 * Tasks are listed only when the current level has no child categories.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.InformationIconHelper;
import cn.nordalix.keyprocedure.biz.category.TaskCountCache;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProCategoryPropertyRepository;
import cn.nordalix.keyprocedure.binding.CategoryPathBinding;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.ui.adapter.CategoryAdapter;
import cn.nordalix.keyprocedure.ui.adapter.TaskListAdapter;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class CategoryTaskListLayout extends LinearLayout {
    private CategoryPathBinding binding;

    /**
     * One entry is pushed per category entered and one is popped per breadcrumb click, so its
     * depth moves in step with categoryPath; refresh empties both.
     */
    private Stack<List<Category>> categoryStack = new Stack<>();
    private List<Category> categoryPath = new LinkedList<>();
    /**
     * The same map instance is handed to CategoryAdapter in init, so putAll here changes the
     * counts the adapter reads; refresh clears it before reloading.
     */
    private HashMap<String, Integer> categoryCountMap = new HashMap<>();
    private View rootView;

    private TaskFilterCondition filterCondition;
    private TaskListAdapter taskAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Adapter position of the last task passed to the open listener, or null when there is none;
     * refresh and resetSelectedTask set it back to null.
     */
    private Integer selectedTaskPosition;

    private OnCategoryTaskOpenListener taskOpenListener;

    public CategoryTaskListLayout(Context context) {
        this(context, null);
    }

    /**
     * Nothing is inflated here; init must run before any other public method, since they all use
     * the binding or the adapters it creates.
     */
    public CategoryTaskListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void init(TaskFilterCondition filterCondition) {
        this.filterCondition = filterCondition;

        // attachToRoot is true, so the inflated views become children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.keyprocedure_layout_category_task_list, this, true);
        rootView = binding.getRoot();

        // init task list
        taskAdapter = new TaskListAdapter(getContext(), null, false);
        binding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.taskList.setAdapter(taskAdapter);
        binding.taskList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Taps are ignored while the task adapter is in batch mode.
                if (taskAdapter.isBatchMode()) {
                    return;
                }
                KeyProTask task = ((KeyProTask) taskAdapter.getItem(i));
                // A task without a category shows a toast and is not opened.
                if (task.getCategory() == null) {
                    ToastUtils.showToast(getContext(), R.string.keyprocedure_no_related_category);
                    return;
                }
                if (null != taskOpenListener) {
                    // The position is stored only when a listener will open the task, so that
                    // resetSelectedTask can redraw that row afterwards.
                    selectedTaskPosition = i;
                    taskOpenListener.onTaskOpen(task.getId());
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        // init category list
        categoryAdapter = new CategoryAdapter(getContext(), null, categoryCountMap, filterCondition);
        binding.categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.categoryList.setAdapter(categoryAdapter);
        binding.categoryList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Category category = (Category) categoryAdapter.getItem(position);
                // Loading runs asynchronously; the list changes only once the children have
                // loaded.
                enterCategory(category);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        // Goes up one level. For example, with path [A, B] and stack [top list, A's children], a
        // click leaves path [A] and shows A's children again; when the path becomes empty,
        // updateBreadcrumb hides this bar.
        binding.categoryPathRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!categoryPath.isEmpty()) {
                    categoryPath.remove(categoryPath.size() - 1);
                }
                updateBreadcrumb();

                if (!categoryStack.isEmpty()) {
                    categoryAdapter.setNewData(categoryStack.pop());
                    // The restored level is the one the user tapped a category from, so it is not
                    // empty and holds no tasks.
                    taskAdapter.setNewData(null);
                }
            }
        });
    }

    /**
     * Shows the loading dialog, then loads the child categories and their task counts on an io
     * thread. On the main thread it applies them as a new level; on error it only dismisses the
     * dialog, leaving the current level unchanged.
     */
    private void enterCategory(final Category category) {
        final HashMap<String, Integer> counts = new HashMap<>();
        LoadingDialogManager.getInstance().show(getContext());
        Observable.create(new ObservableOnSubscribe<List<Category>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Category>> emitter) throws Exception {
                // Emits a single list of children, filtered by the current filterCondition.
                emitter.onNext(CategoryRepository.getInstance()
                        .filterChildCategories(category, filterCondition));
            }
        }).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<List<Category>>() {
                    @Override
                    public void accept(List<Category> categories) throws Exception {
                        // Counts are computed on the io thread and copied in on the main thread
                        // before the list reaches the adapter, so rows show their counts on first bind.
                        CategoryRepository.getInstance().fillCategoryTaskCounts(counts,
                                categories, filterCondition);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Category>>() {
                    @Override
                    public void accept(List<Category> categories) throws Exception {

                        categoryCountMap.putAll(counts);
                        categoryPath.add(category);
                        updateBreadcrumb();

                        // The outgoing list is saved before it is replaced, so that the breadcrumb
                        // click can restore it.
                        categoryStack.push(categoryAdapter.getData());
                        if (categories.isEmpty()) {
                            // An empty level is stored as empty data, so that updateTaskList below
                            // treats the category as a leaf and loads its tasks.
                            categoryAdapter.setNewData(null);
                        } else {
                            categoryAdapter.setNewData(categories);
                        }
                        updateTaskList();

                        LoadingDialogManager.getInstance().dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The path, stack and adapters keep their previous state.
                        throwable.printStackTrace();

                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Rebuilds the breadcrumb from categoryPath. Names are joined with "/", with the last name in
     * the primary text colour and the earlier ones in the secondary colour. For example, [Plant,
     * Line] gives "Plant" followed by "/Line". Both flags are cleared first, then set from the
     * last category's key, and the description icon is bound to that category.
     */
    private void updateBreadcrumb() {
        binding.categoryTypeFlagView.setFlagVisibility(false, false);
        if (categoryPath.size() > 0) {
            Category currentCategory = categoryPath.get(categoryPath.size() - 1);
            binding.categoryTypeFlagView.setFlagVisibility(KeyProCategoryPropertyRepository.getInstance().isFigureProgressEnabled(currentCategory.getKey()),
                    KeyProCategoryPropertyRepository.getInstance().isTypeEnabled(currentCategory.getKey()));
            binding.categoryPathText.requestLayout();

            binding.categoryPathRoot.setVisibility(View.VISIBLE);
            // The loop below appends to the text, so the old path is cleared first.
            binding.categoryPathText.setText("");
            for (int i = 0; i < categoryPath.size(); i++) {
                Category category = categoryPath.get(i);
                String prefix = category.getName();
                if (i != 0) {
                    prefix = "/" + prefix;
                }
                if (i == categoryPath.size() - 1) {
                    Spannable prefixSpannable = new SpannableString(prefix);
                    prefixSpannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_primary_text)),
                            0, prefixSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.categoryPathText.append(prefixSpannable);
                    InformationIconHelper.bindCategoryIcon(getContext(), binding.categoryDescriptionIcon, category);
                } else {
                    Spannable prefixSpannable = new SpannableString(prefix);
                    prefixSpannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_secondary_text)),
                            0, prefixSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.categoryPathText.append(prefixSpannable);
                }
            }
        } else {
            binding.categoryPathRoot.setVisibility(View.GONE);
        }
    }

    private void updateTaskList() {
        // Tasks are shown only for an opened category that has no child categories; at the top
        // level, or at any level that has child categories, the task list is emptied.
        if (!categoryAdapter.getData().isEmpty() || categoryPath.isEmpty()) {
            taskAdapter.setNewData(null);
        } else {
            Category category = categoryPath.get(categoryPath.size() - 1);

            // A clone is used so that setting the category key does not change the shared
            // filterCondition used for counts and later loads.
            TaskFilterCondition filter = filterCondition.clone();
            filter.setCategoryKey(category.getKey());
            taskAdapter.applyFilter(filter);
        }
    }

    /**
     * Returns to the top level under a new filter. Cached counts are cleared before the reload so
     * that they are recomputed. The path and stack are cleared only on success; on error they keep
     * their values.
     */
    public void refresh(TaskFilterCondition filter) {
        // A stored position would not match the reloaded list.
        selectedTaskPosition = null;
        filterCondition = filter;
        TaskCountCache.INSTANCE.clearCountCache();
        categoryCountMap.clear();
        final HashMap<String, Integer> counts = new HashMap<>();

        LoadingDialogManager.getInstance().show(getContext());
        Observable.create(new ObservableOnSubscribe<List<Category>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Category>> emitter) throws Exception {
                emitter.onNext(CategoryRepository.getInstance().queryFilteredCategories(filterCondition));
            }
        }).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<List<Category>>() {
                    @Override
                    public void accept(List<Category> categories) throws Exception {
                        CategoryRepository.getInstance().fillCategoryTaskCounts(counts,
                                categories, filterCondition);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Category>>() {
                    @Override
                    public void accept(List<Category> categories) throws Exception {

                        categoryCountMap.putAll(counts);
                        categoryAdapter.setNewData(categories);
                        // The adapter received the filter from init at construction, so each new
                        // filter must be passed to it again here.
                        categoryAdapter.setFilter(filterCondition);
                        categoryPath.clear();
                        categoryStack.clear();

                        updateBreadcrumb();
                        updateTaskList();

                        LoadingDialogManager.getInstance().dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Redraws the remembered row at most once, then forgets it.
     */
    public void resetSelectedTask() {
        if (null != selectedTaskPosition) {
            taskAdapter.notifyItemChanged(selectedTaskPosition);
            selectedTaskPosition = null;
        }
    }

    /**
     * Only the category adapter receives the tasks; the task list loads its own through
     * applyFilter.
     */
    public void setTasks(List<KeyProTask> tasks) {
        categoryAdapter.setTasks(tasks);
    }

    /**
     * Both adapters share the same set of selected ids.
     */
    public void enterBatchMode(Set<Long> selectedIds) {
        categoryAdapter.enableBatchMode(selectedIds);
        taskAdapter.enterBatchMode(selectedIds);
    }

    public void enterSameCategoryBatchMode(Set<Long> selectedIds) {
        // Only the task adapter enters this mode; the category list is left as it is.
        taskAdapter.enableSameCategoryOnly();
        taskAdapter.enterBatchMode(selectedIds);
    }

    public void clearSelection() {
        categoryAdapter.disableBatchMode();
        taskAdapter.exitBatchMode();
    }

    /**
     * Selects the visible categories when the level has any; otherwise it selects all tasks in the
     * task list.
     */
    public void selectAll() {
        if (!categoryAdapter.getData().isEmpty()) {
            categoryAdapter.fillSelection();
        } else {
            taskAdapter.selectAllTasks();
        }
    }

    public void setOnCategoryTaskOpenListener(OnCategoryTaskOpenListener listener) {
        this.taskOpenListener = listener;
    }

    public interface OnCategoryTaskOpenListener {
        /**
         * Called with the id of the tapped task, only when that task has a category and batch mode
         * is off.
         */
        void onTaskOpen(Long taskId);
    }
}
