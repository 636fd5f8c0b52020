/*
 * Lets a user create an issue or record on a task or a batch of tasks, or view a stored one and
 * act on it. onCreate reads the intent extras, loads the task and the user's role on it, then
 * calls initEditor when no uuid was passed and initViewer otherwise. Save, delete and audit
 * actions go through IssueDescPresenter or KeyProIssueManager, set a result code and finish at
 * once. Picker dialogs, the person screen and the camera report back through callbacks and
 * onActivityResult, which write the chosen values into the fields that save() reads later.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.issuedesc.IssueDescContract;
import cn.nordalix.keyprocedure.biz.issuedesc.IssueDescPresenter;
import cn.nordalix.keyprocedure.biz.issuedesc.UploadContract;
import cn.nordalix.keyprocedure.biz.issuedesc.UploadPresenter;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.manager.UserManager;
import cn.nordalix.keyprocedure.domain.biz.RecordType;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.SaveIssueInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;
import cn.nordalix.keyprocedure.ui.adapter.PhotoDescAdapter;
import cn.nordalix.keyprocedure.ui.fragement.AuditIssueDialogFragment;
import cn.nordalix.keyprocedure.ui.fragement.RecordTypeDialogFragment;
import cn.nordalix.keyprocedure.ui.fragement.SelectCheckItemDialogFragment;
import cn.nordalix.keyprocedure.ui.fragement.dialog.PlanLayerDialogFragment;
import cn.nordalix.widget.PhotoHelper;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.gridview.NoScrollGridView;
import cn.nordalix.widget.photo.PhotoConfig;
import cn.nordalix.widget.photo.PhotoListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Editor of an issue or record. Started for a new one on a task or a batch of tasks
 * (startWithBatchTasks), or for an existing one by uuid (startWithTask), always with request code
 * 13. It answers 10 when the opened item changed, 11 when one was added, 12 when one was deleted.
 */
public class IssueActivity extends TitleBarActivity implements IssueDescContract.View2,
        UploadContract.View2, AuditIssueDialogFragment.AuditListener {

    /**
     * Every start() call that can deliver a result uses this code, so a caller should match on it
     * before reading the result codes below.
     */
    public static final int REQUEST_CODE = 13;
    public static final int RESULT_CHANGED = 10;
    public static final int RESULT_ADDED = 11;
    public static final int RESULT_DELETED = 12;
    /**
     * onActivityResult treats request 1 as the person picker's answer and 102 as the camera's
     * return; any other request code matches neither branch.
     */
    private static final int REQUEST_PERSON = 1;
    private static final int REQUEST_CAMERA = 102;

    /**
     * Only the first entry picks the default record type and the viewer branch; the whole list is
     * searched for ISSUE only to choose titles and the plan dialog mode. Editor and viewer both
     * read get(0), so the list needs at least one entry.
     */
    private ArrayList<String> dataTypes;
    /**
     * Empty or null opens the editor for a new item; otherwise it names the stored issue or record
     * that is shown, deleted or audited.
     */
    private String uuid;
    private KeyProTask task;
    /**
     * When non-empty, save() takes the batch path through saveForTasks and ignores recordType.
     */
    private ArrayList<Long> taskIds;
    private String checkItemKey;
    /**
     * The current user's role on the task; it stays 0 when there is no task or no role resolves.
     * save() uses 10 to give a record typ 1 instead of 2.
     */
    private int roleType;
    private RecordType recordType;
    /**
     * The person picked in the editor, or null for none; save() turns null into 0L with status 1,
     * and a person into status 2.
     */
    private Long repairerId;
    /**
     * The area of the last confirmed plan mark; while it is null, firstAreaId() falls back to the
     * task's inspection lot.
     */
    private Long areaId;
    /**
     * Marks from the plan dialog: the first becomes posX and posY of the saved item, and the rest
     * go to the presenter as extra points. It is never null, so save() can call isEmpty on it
     * directly.
     */
    private List<Point> points = new ArrayList<>();
    /**
     * While set, and while the tagged fragment still exists, onActivityResult hands every result
     * to that fragment and does not handle it here.
     */
    private String fragmentTag;
    /**
     * The file the camera writes to. It is stored in onSaveInstanceState so that the import after
     * a camera return still knows the path once the screen is recreated.
     */
    private String photoPath;

    private IssueDescPresenter presenter;
    private UploadPresenter uploadPresenter;
    private PhotoListAdapter photoAdapter;
    private TextView typeView;
    private TextView checkItemView;
    private TextView personView;
    private TextView messageView;
    private EditText descView;

    /**
     * Opens a stored item by uuid; no CHECK_ITEM_KEY or TASK_IDS extra is put, so both stay null
     * in the viewer.
     */
    public static void startWithTask(Context context, Fragment fragment, ArrayList<String> dataTypes, String uuid, Long taskId) {
        Intent intent = new Intent(context, IssueActivity.class);
        intent.putStringArrayListExtra("DATA_TYPES", dataTypes);
        intent.putExtra("UUID", uuid);
        intent.putExtra("TASK_ID", taskId);
        start(context, fragment, intent);
    }

    /**
     * Opens the editor for a new item; uuid is left out, so onCreate chooses initEditor, and a
     * non-empty taskIds switches save() to the batch path.
     */
    public static void startWithBatchTasks(Context context, Fragment fragment, ArrayList<String> dataTypes, Long taskId, ArrayList<Long> taskIds, String checkItemKey) {
        Intent intent = new Intent(context, IssueActivity.class);
        intent.putStringArrayListExtra("DATA_TYPES", dataTypes);
        intent.putExtra("TASK_ID", taskId);
        intent.putExtra("TASK_IDS", taskIds);
        intent.putExtra("CHECK_ITEM_KEY", checkItemKey);
        start(context, fragment, intent);
    }

    /**
     * A fragment is preferred so that its own onActivityResult gets the answer. With a context
     * that is not an Activity, the screen opens in a new task and no result is delivered.
     */
    private static void start(Context context, Fragment fragment, Intent intent) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * A dialog that takes photos tells its tag here, so the camera's result goes back to it.
     */
    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    @Override
    protected boolean isPageStatEnabled() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PHOTO_PATH", photoPath);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before anything else, so that a camera result arriving after recreation can
            // still be imported.
            photoPath = savedInstanceState.getString("PHOTO_PATH");
        }
        setContentView(R.layout.keyprocedure_activity_issue);
        Intent intent = getIntent();
        dataTypes = intent.getStringArrayListExtra("DATA_TYPES");
        uuid = intent.getStringExtra("UUID");
        // TASK_ID is read as a serializable Long, so a missing extra gives null rather than 0.
        Long taskId = (Long) intent.getSerializableExtra("TASK_ID");
        taskIds = (ArrayList<Long>) intent.getSerializableExtra("TASK_IDS");
        checkItemKey = intent.getStringExtra("CHECK_ITEM_KEY");
        // Without a task id, task stays null and roleType keeps its default of 0.
        if (taskId != null) {
            task = KeyProTaskService.getInstance().loadTask(taskId);
            Integer role = TaskRoleManager.getInstance().resolveRoleType(SessionManager.getInstance().getUserId(), taskId);
            roleType = role == null ? 0 : role;
        }
        presenter = new IssueDescPresenter(this);
        uploadPresenter = new UploadPresenter(this);

        // Looked up before the branch because both the editor and the viewer write to these views.
        typeView = findViewById(R.id.tv_issue_type);
        checkItemView = findViewById(R.id.tv_issue_check_item);
        personView = findViewById(R.id.tv_issue_person);
        messageView = findViewById(R.id.tv_issue_message);
        descView = findViewById(R.id.et_issue_desc);
        if (TextUtils.isEmpty(uuid)) {
            initEditor();
        } else {
            initViewer();
        }
    }

    private void initEditor() {
        // Example: dataTypes [RECORD, ISSUE] gives the add-issue title, while recordType and the
        // type label still start from RECORD.
        setToolbarTitle(dataTypes.contains("ISSUE") ? R.string.keyprocedure_add_issue : R.string.keyprocedure_add_record);
        recordType = new RecordType();
        recordType.setSingleDataType(dataTypes.get(0));
        typeView.setText(dataTypes.get(0).equals("ISSUE") ? R.string.keyprocedure_type_issue_repair : R.string.keyprocedure_record_type);
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current recordType; a null answer leaves the earlier choice
                // in place.
                new RecordTypeDialogFragment(dataTypes, roleType, recordType, new RecordTypeDialogFragment.RecordTypeSelectListener() {
                    @Override
                    public void onRecordTypeSelected(RecordType type) {
                        if (type != null) {
                            recordType = type;
                            typeView.setText(type.getName());
                        }
                    }
                }).show(getSupportFragmentManager(), "RECORD_TYPE");
            }
        });
        // Before any pick the raw key is shown; after a pick, the check item's name.
        checkItemView.setText(checkItemKey == null ? "" : checkItemKey);
        checkItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCheckItemDialogFragment dialog = new SelectCheckItemDialogFragment();
                dialog.setListener(new SelectCheckItemDialogFragment.CheckItemSelectListener() {
                    @Override
                    public void onCheckItemSelected(CheckItem item) {
                        checkItemKey = item.getKey();
                        checkItemView.setText(item.getName());
                    }
                });
                dialog.show(getSupportFragmentManager(), "CHECK_ITEM");
            }
        });
        personView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPerson();
            }
        });
        findViewById(R.id.tv_issue_position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markPosition();
            }
        });
        initDescAndPhotos(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * The description, the photo grid and the save button, which saves through onSave.
     */
    private void initDescAndPhotos(View.OnClickListener onSave) {
        // A fresh adapter is made on each call and replaces photoAdapter, which both pickedDesc()
        // and the camera import read.
        PhotoConfig photoConfig = new PhotoConfig();
        photoConfig.setAddEnabled(true);
        photoAdapter = new PhotoListAdapter(this, new ArrayList<cn.nordalix.bizbase.entity.PhotoInfo>(), photoConfig);
        photoAdapter.setClickListener(new PhotoListAdapter.ClickListener() {
            @Override
            public void onPhotoClick(PhotoListAdapter adapter, int position) {
                PhotoHelper.openPhotoGallery(IssueActivity.this, false, position, adapter.getPhotoPaths());
            }
        });
        photoAdapter.setChangeListener(new PhotoListAdapter.ChangeListener() {
            @Override
            public void onAddClick(PhotoListAdapter adapter) {
                // Cleared so that the camera return is handled here, not routed to a dialog that
                // asked for photos earlier.
                fragmentTag = null;
                // Each shot gets a new temporary path, which onSaveInstanceState also keeps.
                photoPath = PhotoHelper.getTempImagePath(IssueActivity.this, KeyProcedureConfig.issueDirPath);
                PhotoHelper.openCamera(IssueActivity.this, photoPath, SessionManager.getInstance().getDisplayName(), true);
            }

            @Override
            public void onDeleteClick(PhotoListAdapter adapter, int position) {
            }
        });
        ((NoScrollGridView) findViewById(R.id.gv_issue_photo)).setAdapter(photoAdapter);
        Button saveButton = findViewById(R.id.btn_issue_save);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(onSave);
    }

    private void initViewer() {
        // Only the first data type counts here; one that matches no branch below loads nothing.
        String dataType = dataTypes.get(0);
        setToolbarTitle(dataType.equals("ISSUE") ? R.string.keyprocedure_issue_detail : R.string.keyprocedure_record_detail);
        // The viewer hides the editor form; showRepairReport may show it again.
        findViewById(R.id.layout_issue_editor).setVisibility(View.GONE);
        if (dataType.equals("ISSUE")) {
            presenter.loadIssueDescs(uuid);
            KeyProIssue issue = KeyProIssueManager.getInstance().loadIssue(uuid);
            // A deadline is shown only for a positive planned end; null or 0 shows none, and new
            // issues from save() are written with 0.
            if (issue.getPlan_end_on() != null && issue.getPlan_end_on() > 0) {
                presenter.showDeadline(this, presenter.resolveType(issue.getCondition(), issue.getPlan_end_on()), issue.getPlan_end_on());
            }
            // 待审核的问题可审核，待指派的可指派整改人，待整改的由整改人提交整改
            Button actionButton = findViewById(R.id.btn_issue_action);
            // Status 3 is what the repair report's save writes, so a reported repair offers the
            // audit dialog, whose pass writes 4 and whose reject writes 2.
            if (issue.getStatus() != null && issue.getStatus() == 3) {
                actionButton.setText(R.string.keyprocedure_audit_opinion);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AuditIssueDialogFragment(IssueActivity.this).show(getSupportFragmentManager(), "AUDIT");
                    }
                });
            } else if (issue.getStatus() != null && issue.getStatus() == 1) {
                // Status 1 is what save() writes for an issue with no repairer; a person picked
                // here is saved with status 2 in onActivityResult.
                actionButton.setText(R.string.keyprocedure_select_corrective_person);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickPerson();
                    }
                });
            } else if (issue.getStatus() != null && issue.getStatus() == 2
                    && Long.valueOf(SessionManager.getInstance().getUserId()).equals(issue.getRepairer_id())) {
                // Only the assigned repairer gets the report form; a null repairer_id never equals
                // the boxed user id, so then nobody gets it.
                showRepairReport();
            }
            // Deletion is offered in addition to any action button set above.
            if (presenter.canDeleteIssue(uuid)) {
                showDelete();
            }
        } else if (dataType.equals("RECORD")) {
            presenter.loadRecordDescs(uuid);
            // Only issues and records can offer deletion; the other data types are read-only here.
            if (presenter.canDeleteRecord(uuid)) {
                showDelete();
            }
        } else if (dataType.equals("COMPLETE_RECORD")) {
            presenter.loadCompleteDescs(uuid);
        } else if (dataType.equals("WORK_TASK")) {
            presenter.loadProcedureDescs(uuid);
        } else if (dataType.equals("CHECK_RECORD")) {
            presenter.loadItemDescs(uuid);
        }
    }

    /**
     * The repairer describes the repair with text and photos; saving sends the issue to audit.
     */
    private void showRepairReport() {
        findViewById(R.id.layout_issue_editor).setVisibility(View.VISIBLE);
        // Type, check item, position and person belong to new items, so the repair report keeps
        // only the description and photos.
        for (int id : new int[]{R.id.tv_issue_type, R.id.tv_issue_check_item, R.id.tv_issue_position, R.id.tv_issue_person}) {
            findViewById(id).setVisibility(View.GONE);
        }
        descView.setHint(R.string.issue_repair_desc_hint);
        initDescAndPhotos(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveDescInfo descInfo = pickedDesc();
                if (descInfo != null) {
                    // Status 3 puts the issue into audit, where the viewer shows the audit button.
                    saveAudit(3, null, descInfo);
                }
            }
        });
    }

    private void showDelete() {
        Button deleteButton = findViewById(R.id.btn_issue_delete);
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything but an issue is removed as a record; in the viewer only ISSUE and
                // RECORD show this button.
                if (dataTypes.get(0).equals("ISSUE")) {
                    presenter.removeIssue(uuid);
                } else {
                    presenter.removeRecord(uuid);
                }
                // The caller learns of the deletion through RESULT_DELETED, and the screen closes
                // as soon as the remove call returns.
                setResult(RESULT_DELETED);
                finish();
            }
        });
    }

    private void pickPerson() {
        // In the viewer, areaId and checkItemKey are null, since neither a plan mark nor the
        // CHECK_ITEM_KEY extra reaches that path, so only the task id goes in with a value.
        SelectPersonActivity.startForResult(this, task == null ? null : task.getId(), areaId, checkItemKey);
    }

    /**
     * A plan-marked area comes first; otherwise the first area id of the task's inspection lot, or
     * null when there is no task, no lot or an empty list. Example: areaId null and lot ids [7, 9]
     * give 7.
     */
    private Long firstAreaId() {
        if (areaId != null || task == null || task.getInspectionLot() == null) {
            return areaId;
        }
        List<Long> ids = task.getInspectionLot().getAreaIdsList();
        return CollectionUtils.isEmpty(ids) ? null : ids.get(0);
    }

    private void markPosition() {
        Long id = firstAreaId();
        Area area = id == null ? null : AreaService.getInstance().loadArea(id);
        if (area == null) {
            // With no area there is no plan to mark on, so the dialog is not opened.
            ToastUtils.showToast(this, getString(R.string.keyprocedure_no_plan));
            return;
        }
        // The current points are passed in, and the issue flag follows whether dataTypes contains
        // ISSUE.
        new PlanLayerDialogFragment(area, true, -1, -1, dataTypes.contains("ISSUE"), new PlanLayerDialogFragment.PlanPositionListener() {
            @Override
            public void onPositionConfirmed(Point position) {
                // A single mark replaces all earlier ones; the new ArrayList gives points a
                // resizable list of its own instead of the fixed singleton.
                points = new ArrayList<>(Collections.singletonList(position));
                // Only a confirmed mark sets areaId, which then takes priority in firstAreaId().
                areaId = area.getId();
            }

            @Override
            public void onPositionsConfirmed(List<Point> positions) {
                points = new ArrayList<>(positions);
                areaId = area.getId();
            }
        }, points).show(getSupportFragmentManager(), "PLAN");
    }

    /**
     * Saves the new issue or record for the task, or a record for each task of the batch.
     */
    void save() {
        SaveDescInfo descInfo = pickedDesc();
        // With neither text nor photos, nothing is saved and the screen stays open.
        if (descInfo == null) {
            return;
        }
        SaveIssueInfo info = new SaveIssueInfo();
        info.setCheckItemKey(checkItemKey);
        info.setRoleType(roleType);
        // Every new item starts with condition 0 and planned end 0, so the viewer shows no
        // deadline for it.
        info.setCondition(0);
        info.setPlanEndOnTime(0L);
        // Example: points [(10,20),(30,40)] give posX 10, posY 20 and morePoints [(30,40)]; with
        // no points the result is -1, -1 and an empty list.
        Point first = points.isEmpty() ? null : points.get(0);
        info.setPosX(first == null ? -1 : first.x);
        info.setPosY(first == null ? -1 : first.y);
        List<Point> morePoints = points.size() > 1 ? points.subList(1, points.size()) : Collections.<Point>emptyList();
        // The batch path comes before recordType and sends no task, area, typ or extra points.
        if (!CollectionUtils.isEmpty(taskIds)) {
            presenter.saveForTasks(taskIds, info, descInfo);
        } else if ("ISSUE".equals(recordType.getSingleDataType())) {
            info.setTask(task);
            info.setAreaId(firstAreaId());
            // typ falls back to 1 when the picked record type carries none.
            info.setTyp(recordType.getTyp() == null ? 1 : recordType.getTyp());
            // 有整改人即待整改，否则待指派
            info.setRepairerId(repairerId == null ? 0L : repairerId);
            info.setStatus(repairerId == null ? 1 : 2);
            presenter.saveIssueWithPoints(info, descInfo, morePoints);
        } else if ("COMPLETE_RECORD".equals(recordType.getSingleDataType())) {
            // A complete record is saved without area, typ or plan points.
            info.setTask(task);
            presenter.saveCompleteRecord(info, descInfo);
        } else {
            info.setTask(task);
            info.setAreaId(firstAreaId());
            // Example: with no typ picked, roleType 10 gives typ 1 and any other role gives 2.
            info.setTyp(recordType.getTyp() == null ? (roleType == 10 ? 1 : 2) : recordType.getTyp());
            presenter.saveRecordWithPoints(info, descInfo, morePoints);
        }
        // RESULT_ADDED is set whichever branch ran, since the presenter calls return nothing to
        // check.
        setResult(RESULT_ADDED);
        finish();
    }

    /**
     * The typed description and the picked photos, or null, with a hint, when there is neither.
     */
    private SaveDescInfo pickedDesc() {
        // Trimmed, so spaces alone count as no text: "  " with no photos shows the hint and
        // returns null, while photos alone save an empty description.
        String desc = descView.getText().toString().trim();
        if (TextUtils.isEmpty(desc) && !photoAdapter.hasPickedPhotos()) {
            ToastUtils.showToast(this, getString(R.string.keyprocedure_input_desc_or_photo));
            return null;
        }
        SaveDescInfo descInfo = new SaveDescInfo();
        descInfo.setDesc(desc);
        descInfo.setPhotoInfoList(photoAdapter.getPickedPhotos());
        return descInfo;
    }

    private void saveAudit(int status, Long repairer, SaveDescInfo descInfo) {
        // Only uuid, status and repairer are filled, and the save goes straight to
        // KeyProIssueManager, not through the presenter.
        SaveIssueInfo info = new SaveIssueInfo();
        info.setUuid(uuid);
        info.setStatus(status);
        info.setRepairerId(repairer);
        KeyProIssueManager.getInstance().saveIssue(info, descInfo);
        // Status steps report RESULT_CHANGED, unlike RESULT_ADDED from save().
        setResult(RESULT_CHANGED);
        finish();
    }

    @Override
    public void onPass(SaveDescInfo saveDescInfo) {
        saveAudit(4, null, saveDescInfo);
    }

    @Override
    public void onReject(SaveDescInfo saveDescInfo) {
        // A reject sets status 2 again, the state in which the assigned repairer sees the report
        // form.
        saveAudit(2, null, saveDescInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A dialog that asked for photos gets every result while its tag is set and it is still
        // attached, and this screen then skips its own handling.
        if (fragmentTag != null && getSupportFragmentManager().findFragmentByTag(fragmentTag) != null) {
            getSupportFragmentManager().findFragmentByTag(fragmentTag).onActivityResult(requestCode, resultCode, data);
            return;
        }
        // && binds tighter than ||, so missing data stops only the person result; a camera return
        // with null data still goes on, since the photo is read from photoPath.
        if (resultCode != Activity.RESULT_OK || data == null && requestCode == REQUEST_PERSON) {
            return;
        }
        if (requestCode == REQUEST_PERSON) {
            long userId = data.getLongExtra("USER_ID", 0L);
            // A USER_ID of 0 stands for no person picked and becomes null.
            Long picked = userId == 0L ? null : userId;
            if (TextUtils.isEmpty(uuid)) {
                // In the editor a pick only fills repairerId and the label; a 0 clears both.
                repairerId = picked;
                User user = picked == null ? null : UserManager.getInstance().getUser(picked);
                personView.setText(user == null ? "" : user.getReal_name());
            } else if (picked != null) {
                // 指派整改人
                SaveDescInfo descInfo = new SaveDescInfo();
                // In the viewer a real pick assigns the repairer at once with status 2 and an
                // empty description and photo list; a 0 does nothing.
                descInfo.setDesc("");
                descInfo.setPhotoInfoList(new ArrayList<cn.nordalix.bizbase.entity.PhotoInfo>());
                saveAudit(2, picked, descInfo);
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // The photo at photoPath goes into the current photoAdapter, where pickedDesc() will
            // find it.
            PhotoHelper.importPhoto(this, photoPath, KeyProcedureConfig.issueDirPath, photoAdapter);
        }
    }

    @Override
    public void showMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    @Override
    public void showDescList(List<ShowDescInfo> descList) {
        ExpandableListView listView = findViewById(R.id.elv_issue_desc);
        // Each log becomes one group; tapping a photo passes that group's photo md5s and the
        // tapped index to uploadPresenter.loadPhotos.
        listView.setAdapter(new PhotoDescAdapter(this, descList, new PhotoListAdapter.ClickListener() {
            @Override
            public void onPhotoClick(PhotoListAdapter adapter, int position) {
                uploadPresenter.loadPhotos(IssueActivity.this, adapter.getPhotoMd5s(), position);
            }
        }));
        // Every group is expanded, so all logs show their photos without a tap.
        for (int i = 0; i < descList.size(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void showUrgent(boolean urgent) {
        // Only the text color changes; the message text itself comes from showMessage.
        messageView.setTextColor(getResources().getColor(urgent ? R.color.issue_urgent : R.color.issue_normal));
    }

    @Override
    public void showPhotos(List<String> pathList, int selectedPhoto) {
        // The paths are copied into a new ArrayList before the gallery opens at the selected
        // index.
        PhotoHelper.openPhotoGallery(this, true, selectedPhoto, new ArrayList<>(pathList));
    }

    @Override
    public void showLoading() {
        findViewById(R.id.pb_issue_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.pb_issue_loading).setVisibility(View.GONE);
    }
}
