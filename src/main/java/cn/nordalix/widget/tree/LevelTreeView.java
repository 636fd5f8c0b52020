/*
 * Drill-down browser over a tree. The list shows one level of nodes, and tapping a node loads its
 * children off the main thread through the abstract getChildren. It then either enters that level
 * or, when the node has no children, reports the node as the selection. Each entered level pushes
 * a PathEntry holding the previous parent and list onto pathStack and appends the node to
 * pathList, whose names form a breadcrumb. Tapping the breadcrumb pops one level, and both
 * structures are always pushed and popped together. currentNode holds the most recently tapped or
 * restored node, starting as null.
 */
package cn.nordalix.widget.tree;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.widget.R;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public abstract class LevelTreeView<T> extends LinearLayout {
    /**
     * One entry per entered level, holding what to restore when going back.
     */
    protected Stack<PathEntry> pathStack = new Stack<>();
    /**
     * Entered nodes, root-most first; refreshPath renders them as the breadcrumb.
     */
    protected List<T> pathList = new LinkedList<>();
    protected T currentNode = null;

    private View pathRootView;
    private TextView pathText;
    private LinearLayout extraOperationLayout;
    private RecyclerView recyclerView;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    private OnNodeSelectListener<T> nodeSelectListener;

    /**
     * When true, a node without children is still entered (the list becomes empty and the node
     * joins the breadcrumb) as well as being reported as selected.
     */
    private boolean lastLevelAddToPath = false;


    public LevelTreeView(Context context) {
        this(context, null);
    }

    public LevelTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // init runs inside the constructor, so subclass overrides of getDefaultLayout and
        // getAdapter run before the subclass's own fields are initialised.
        init();
    }

    protected void init() {
        int defaultLayout = getDefaultLayout();
        // The layout must contain the four ids looked up below.
        LayoutInflater.from(getContext()).inflate(defaultLayout, this);

        pathRootView = findViewById(R.id.ll_current_node_path_root);
        pathText = findViewById(R.id.tv_current_node_path);
        extraOperationLayout = findViewById(R.id.ll_extra_operation);

        recyclerView = findViewById(R.id.rv_list);

        // Nothing in this class fills the first level; the adapter stays empty until a subclass or
        // caller sets data through the protected adapter.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any row descends into that node.
                loadChildren(position);
            }
        });

        pathRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back step: the last breadcrumb item is dropped and redrawn, then the parent and
                // list saved on entry are restored. With an empty stack, pathList is empty too, so
                // only the breadcrumb hiding runs.
                if (!pathStack.isEmpty()) {
                    pathList.remove(pathList.size() - 1);
                }
                refreshPath();

                if (!pathStack.isEmpty()) {
                    PathEntry pathEntry = pathStack.pop();
                    currentNode = pathEntry.getNode();
                    adapter.setNewData(pathEntry.getChildren());
                }
            }
        });
    }

    public void loadChildren(int nodeIndex) {
        // The entry stores this list object itself; no copy is made here.
        List<T> localChildren = adapter.getData();

        // 记录进入下一级之前的节点和列表，用于返回
        final PathEntry entry = new PathEntry(currentNode, localChildren);

        // Updated at once, before loading, so the background getChildren reads the tapped node
        // from this field.
        currentNode = adapter.getItem(nodeIndex);

        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                // Runs on the io scheduler and emits once without completing. An exception from
                // getChildren, or a null return (RxJava 2 rejects null items), goes to onError.
                e.onNext(getChildren(currentNode));
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<T>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // onSubscribe runs on the subscribing thread, the main thread for a row
                        // tap, so the dialog shows before the load starts.
                        LoadingDialogManager.getInstance().show(getContext());
                    }

                    @Override
                    public void onNext(List<T> children) {
                        // observeOn delivers this on the main thread, so handleChildren may touch
                        // views.
                        handleChildren(entry, children);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list and breadcrumb stay unchanged, but currentNode already points
                        // at the tapped node.
                        e.printStackTrace();
                        LoadingDialogManager.getInstance().dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleChildren(PathEntry entry, List<T> children) {
        // With lastLevelAddToPath the level is always entered, and the node is also reported if it
        // is empty. Otherwise a leaf is reported and the list stays as is, while a node with
        // children is entered.
        if (lastLevelAddToPath) {
            pushLevel(entry, children);
            if (children.isEmpty()) {
                notifySelected(currentNode);
            }
        } else if (children.isEmpty()) {
            notifySelected(currentNode);
        } else {
            pushLevel(entry, children);
        }

        // Reached on every branch, after any listener call returns.
        LoadingDialogManager.getInstance().dismiss();
    }

    private void pushLevel(PathEntry entry, List<T> children) {
        // The breadcrumb is updated before the stack push and the list swap, so onPathChanged runs
        // while the old level is still displayed.
        pathList.add(currentNode);
        refreshPath();
        pathStack.push(entry);
        adapter.setNewData(children);
    }

    private void notifySelected(T node) {
        if (nodeSelectListener != null) {
            nodeSelectListener.onNodeSelect(node);
        }
    }

    private void refreshPath() {
        // For path [A, B, C], the segments are "A", "/B" and "/C". The first two get the secondary
        // colour and "/C" gets the primary text colour. An empty path hides the row.
        if (pathList.size() > 0) {
            pathRootView.setVisibility(VISIBLE);

            // Cleared first because each segment is appended.
            pathText.setText("");
            for (int i = 0; i < pathList.size(); i++) {
                T item = pathList.get(i);
                String itemText = getItemText(item);
                String expectItem;
                if (i == 0) {
                    expectItem = itemText;
                } else {
                    expectItem = "/" + itemText;
                }
                if (i == pathList.size() - 1) {
                    Spannable text = new SpannableString(expectItem);
                    text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_primary_text))
                            , 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    pathText.append(text);
                } else {
                    Spannable text = new SpannableString(expectItem);
                    text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_secondary_text))
                            , 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    pathText.append(text);
                }
            }
        } else {
            pathRootView.setVisibility(GONE);
        }

        // Runs on every redraw, whether the path grew, shrank or became empty.
        onPathChanged();
    }

    public abstract List<T> getChildren(T currentNode);

    public abstract String getItemText(T item);

    /**
     * Empty hook that subclasses may override to react after each breadcrumb redraw.
     */
    protected void onPathChanged() {

    }

    public void setOnNodeSelectListener(OnNodeSelectListener<T> listener) {
        this.nodeSelectListener = listener;
    }

    public void setLastLevelAddToPath(boolean lastLevelAddToPath) {
        this.lastLevelAddToPath = lastLevelAddToPath;
    }

    /**
     * The default rows show getItemText in a name-only card layout and start with no data. init
     * installs whatever this returns.
     */
    protected BaseQuickAdapter getAdapter() {
        return new NodeAdapter<T>(getContext(), null) {
            @Override
            public String getItemText(T item) {
                return LevelTreeView.this.getItemText(item);
            }
        };
    }

    protected int getDefaultLayout() {
        return R.layout.layout_base_level_tree_default;
    }


    // -------------------------- inner class -------------------------------
    public interface OnNodeSelectListener<T> {
        void onNodeSelect(@Nullable T node);
    }

    /**
     * Its type parameter T shadows the outer T; rows show getItemText in the tv_name view.
     */
    public abstract class NodeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

        public NodeAdapter(Context context, List<T> data) {
            this(R.layout.item_cardview_only_name, data);
            // Set directly because the private constructor passes only the layout and data to the
            // library.
            this.mContext = context;
        }

        private NodeAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, T item) {
            holder.setText(R.id.tv_name, getItemText(item));
        }

        public abstract String getItemText(T item);
    }

    /**
     * Snapshot of one level: the parent node (null for the first level) and the list shown under
     * it, restored by the breadcrumb click.
     */
    private class PathEntry {
        private T node;
        private List<T> children;

        public PathEntry(T node, List<T> children) {
            this.node = node;
            this.children = children;
        }

        public T getNode() {
            return node;
        }

        public List<T> getChildren() {
            return children;
        }
    }
}
