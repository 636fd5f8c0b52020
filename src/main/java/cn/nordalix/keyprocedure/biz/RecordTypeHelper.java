/*
 * Builds the list of record types for a set of data types and a role, and finds one entry in it.
 * buildRecordTypes adds entries in a fixed order: three ISSUE types (typ 1 to 3), the daily
 * RECORD, the COMPLETE_RECORD entries, the important RECORD (typ 3), then one shared entry for
 * WORK_TASK and CHECK_RECORD. findRecordType builds the list for a single data type. It returns
 * the first entry carrying that type, and for ISSUE and RECORD the typ must also match key.
 */
package cn.nordalix.keyprocedure.biz;

import android.content.Context;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.biz.RecordType;

import java.util.ArrayList;
import java.util.List;

public class RecordTypeHelper {

    public static RecordType findRecordType(String dataType, Integer key, Integer role, boolean app) {
        List<String> dataTypes = new ArrayList<>();
        dataTypes.add(dataType);
        List<RecordType> recordTypes = buildRecordTypes(dataTypes, role, app);
        for (RecordType recordType : recordTypes) {
            // Matching uses getDataTypeList(), so each entry built below must report its data type
            // through that list.
            if (recordType.getDataTypeList().contains(dataType)) {
                // 判断 typ 是否相同：ISSUE & RECORD
                if (dataType.equals("ISSUE") || dataType.equals("RECORD")) {
                    // For example, RECORD with role 10 and key 1 gives [daily typ 1, important typ
                    // 3] and returns the daily entry. With role 20 and key 1, the types are 2 and
                    // 3, so nothing matches and null is returned.
                    if (recordType.getTyp().equals(key)) {
                        return recordType;
                    }
                } else {
                    // Other types take the first carrier. For COMPLETE_RECORD with app true, that
                    // is always the finish entry, whatever the role.
                    return recordType;
                }
            }
        }

        return null;
    }

    public static List<RecordType> buildRecordTypes(List<String> dataTypes, Integer role,boolean app) {
        // Names are read from string resources through the application context.
        Context context = BizApplication.getAppContext();
        List<RecordType> recordTypes = new ArrayList<>();

        if (dataTypes.contains("ISSUE")) {
            RecordType recordType1 = new RecordType();
            recordType1.setTyp(1);
            recordType1.setSingleDataType("ISSUE");
            recordType1.setName(context.getString(R.string.keyprocedure_type_issue_repair));
            recordTypes.add(recordType1);

            RecordType recordType2 = new RecordType();
            recordType2.setTyp(2);
            recordType2.setSingleDataType("ISSUE");
            recordType2.setName(context.getString(R.string.keyprocedure_type_issue_hard));
            recordTypes.add(recordType2);

            RecordType recordType3 = new RecordType();
            recordType3.setTyp(3);
            recordType3.setSingleDataType("ISSUE");
            recordType3.setName(context.getString(R.string.keyprocedure_type_issue_big));
            recordTypes.add(recordType3);
        }

        if (dataTypes.contains("RECORD")) {
            RecordType recordType1 = new RecordType();
            // Role 10 gets typ 1 and any other role gets typ 2. The comparison unboxes role, so
            // role must not be null here.
            recordType1.setTyp(role == 10 ? 1 : 2);
            recordType1.setSingleDataType("RECORD");
            recordType1.setName(context.getString(R.string.keyprocedure_type_record_daily));
            recordTypes.add(recordType1);
        }

        if (dataTypes.contains("COMPLETE_RECORD")) {
            // With app true there are two entries: finish for role 10, and pass for roles 20 and
            // 30. Otherwise a single entry is named by the caller's role, and role must not be
            // null.
            if(app){
                RecordType recordType1 = new RecordType();
                recordType1.setSingleDataType("COMPLETE_RECORD");
                recordType1.setName(context.getString(R.string.keyprocedure_type_complete_record_finish));
                recordType1.setSingleRoleType(10);
                recordTypes.add(recordType1);

                List<Integer> integerList = new ArrayList<>();
                integerList.add(20);
                integerList.add(30);
                RecordType recordType2 = new RecordType();
                recordType2.setSingleDataType("COMPLETE_RECORD");
                recordType2.setRoleTypeList(integerList);
                recordType2.setName(context.getString(R.string.keyprocedure_type_complete_record_pass));
                recordTypes.add(recordType2);
            }else{
                RecordType recordType3 = new RecordType();
                recordType3.setSingleDataType("COMPLETE_RECORD");
                if(role.equals(10)){
                    recordType3.setName(context.getString(R.string.keyprocedure_type_complete_record_finish));
                }else {
                    recordType3.setName(context.getString(R.string.keyprocedure_type_complete_record_pass));
                }
               recordTypes.add(recordType3);
            }
        }

        // This second RECORD block comes after the COMPLETE_RECORD entries, so the daily entry is
        // always matched and listed before the important one.
        if (dataTypes.contains("RECORD")) {
            RecordType recordType1 = new RecordType();
            recordType1.setTyp(3);
            recordType1.setSingleDataType("RECORD");
            recordType1.setName(context.getString(R.string.keyprocedure_type_record_important));
            recordTypes.add(recordType1);
        }

        // A single entry covers both types, so asking for either one yields the same entry.
        if (dataTypes.contains("WORK_TASK") || dataTypes.contains("CHECK_RECORD")) {
            List<String> typeList = new ArrayList<>();
            typeList.add("WORK_TASK");
            typeList.add("CHECK_RECORD");
            RecordType recordType = new RecordType();
            recordType.setDataTypeList(typeList);
            recordType.setName(context.getString(R.string.keyprocedure_type_record_node));
            recordTypes.add(recordType);
        }

        return recordTypes;
    }

}
