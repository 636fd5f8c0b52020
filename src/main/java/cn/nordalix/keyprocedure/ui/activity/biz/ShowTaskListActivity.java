/*
 * Shows the tasks whose ids arrive in the EXTRA_KEY_ID_LIST extra; setupViews queries the tasks
 * once, on the main thread, and hands them to TaskListAdapter.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.ui.adapter.TaskListAdapter;
import cn.nordalix.widget.activity.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看任务列表
 */

public class ShowTaskListActivity extends TitleBarActivity {
    private RecyclerView taskList;
    private ArrayList<Long> idList;
    private TaskListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_show_task_list);
        setupViews();
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    private void setupViews() {
        setToolbarTitle(R.string.keyprocedure_task_list);
        // The extra is cast back to ArrayList<Long>, the type that start puts in.
        idList = (ArrayList<Long>) getIntent().getSerializableExtra("EXTRA_KEY_ID_LIST");
        List<KeyProTask> tasks = KeyProTaskService.getInstance().queryTasksByIds(idList);

        taskList = findViewById(R.id.rv_task_list);
        taskList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskListAdapter(this, tasks, true);
        taskList.setAdapter(adapter);
    }

    /**
     * Takes an ArrayList so that the ids travel as a single serializable extra.
     */
    public static void start(Context context, ArrayList<Long> idList) {
        Intent intent = new Intent(context, ShowTaskListActivity.class);
        intent.putExtra("EXTRA_KEY_ID_LIST", idList);
        context.startActivity(intent);
    }
}
