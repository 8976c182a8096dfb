/*
 * Keeps the remark screen's note history as JSON strings of RemarkEntry (content and a yyyy-MM-dd
 * date) in a LinkedList cached under GET_NOTE_KEY, newest first. InitData loads the list, puts the
 * newest note in the input box and fills the history view; tapping an entry loads it back into the
 * box. A save prepends the note on the calling thread, then caps the list and writes the cache on
 * a background thread before refreshing the view.
 */
package com.example.hospitalscreen.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hospitalscreen.Constant;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.adapter.HistoryRecycleAdapter;
import com.example.hospitalscreen.base.BaseFragment;
import com.example.hospitalscreen.entrys.RemarkEntry;
import com.example.hospitalscreen.utils.ACache;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.example.hospitalscreen.utils.Toast;
import com.google.gson.Gson;
import com.zhou.logutils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class RemarkFragment extends BaseFragment {
    @BindView(R.id.historyRecycle)
    RecyclerView historyRecycle;
    @BindView(R.id.noteInputView) EditText noteInputView;

    private final String TAG="RemarkFragment";

    /**
     * Entries are JSON strings with the newest at index 0; at most 300 remain after each save's
     * background trim.
     */
    private LinkedList<String> noteList;
    private Gson gson=new Gson();
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void InitData() {
        //显示备注的页面 -- 获取到备注的列表
        try {
            // A cached object that is not a LinkedList throws ClassCastException here; it is
            // logged and the screen starts with an empty list.
            noteList=(LinkedList<String>) ACache.getObject(Constant.GET_NOTE_KEY);
        }catch (Exception e){
            LogUtil.w(TAG,"from cache get note list error:"+LogUtil.objToString(e));
        }
        if (noteList==null)noteList=new LinkedList<>();
        LogUtil.d(TAG,"note list size:"+noteList.size());

        //将最近一次的备注输入到备注输入框中
        if (noteList.size()>0){
            // The first entry is the most recently saved note.
            showNote(noteList.getFirst());
        }

        showRecycleData(noteList);
    }
    //显示备注列表
    private void showRecycleData(LinkedList<String> historyList){
        if (historyList==null){
            LogUtil.w(TAG,"history data is null");
            return;
        }
        LogUtil.d(TAG,"history list size:"+historyList.size());
        if (noteInputView==null){
            LogUtil.w(TAG,"history list view is null");
            return;
        }

        // The layout manager and adapter are created once and reused; later calls only pass the
        // list to setNewData.
        LinearLayoutManager lm=(LinearLayoutManager)historyRecycle.getLayoutManager();
        if (lm==null){
            lm=new LinearLayoutManager(mActivity);
            historyRecycle.setLayoutManager(lm);
        }

        HistoryRecycleAdapter adapter=(HistoryRecycleAdapter)historyRecycle.getAdapter();
        if (adapter==null){
            adapter=new HistoryRecycleAdapter(R.layout.remark_history_item_layout);
            historyRecycle.setAdapter(adapter);
            adapter.setNewData(historyList);
            // The listener is set with the first adapter only and reads the adapter's current data
            // at the tapped position, so it still matches after setNewData.
            adapter.setOnItemClickListener((clickedAdapter,view,position)-> showNote((String) clickedAdapter.getData().get(position)));
        }else adapter.setNewData(historyList);
    }

    //显示保存的备注的数据
    private void showNote(String noteBean){
        if (noteInputView==null){
            LogUtil.w(TAG,"show note ,but view is null");
            return;
        }
        try {
            // A string that is not valid RemarkEntry JSON, or that parses to null, ends in the
            // catch, which shows the raw string instead.
            RemarkEntry entry=gson.fromJson(noteBean,RemarkEntry.class);
            noteInputView.setText(entry.getContent());
        }catch (Exception e){
            LogUtil.w(TAG,"from json to remark faild,error:"+LogUtil.objToString(e));
            noteInputView.setText(noteBean);
        }
    }

    @OnClick(R.id.addBtn)
    void addBtnClick(){
        //点击确认---显示内容到最近备注中
        saveNoteList();
    }
    //保存备注列表
    private void saveNoteList(){
        if (noteInputView==null)return;

        //对输入的数据进行最大长度的过滤
        String note=noteInputView.getText().toString();
        // Notes are cut to their first 8192 characters; a 10000-character input keeps characters 0
        // to 8191.
        if (note.length()>8192){
            note= note.substring(0,8192);
        }
        LogUtil.d(TAG,"user click remark add btn,note:"+note);

        // The box is cleared before the empty check. Only an exactly empty string is rejected, so
        // a note made only of spaces is saved.
        noteInputView.setText("");
        if ("".equals(note)){
            Toast.show(mActivity.getString(R.string.inputRemarkHint));
            return;
        }

        //将note 转换成json数据,并且加入到列表最开始的位置上去
        RemarkEntry remarkEntry=new RemarkEntry();
        remarkEntry.setContent(note);
        // The date has day precision only and uses the device's default locale.
        remarkEntry.setTime(dateFormat.format(new Date()));
        String res=gson.toJson(remarkEntry);
        if (res==null){
            LogUtil.e(TAG,"can not from remarkEntry to json,json is null");
            return;
        }
        LogUtil.d(TAG,"save json:"+res);
        // The new note goes first. The list is changed here on the calling thread and trimmed on
        // the background thread below, each holding the list's lock.
        synchronized (noteList){
            noteList.addFirst(res);
        }

        //数量大于300时去除最后的备注
        ThreadUtils.execute(()->{
            // The task runs later on another thread, so the list it trims includes any notes added
            // in the meantime; with 302 entries the two oldest, at the tail, are removed.
            if (noteList==null)return;
            synchronized (noteList){
                while (noteList.size()>300) noteList.removeLast();
                //将备注列表保存到缓存中---json数据
                ACache.putObject(Constant.GET_NOTE_KEY,noteList);
            }
            Toast.show("save success");
            // The refresh is posted back because this task runs on the background thread.
            ThreadUtils.post(() -> showRecycleData(noteList));
        });
    }

    @OnClick(R.id.editBtn)
    void editBtnClick(){
        // The edit, colour, font size and return buttons only log the tap.
        LogUtil.d(TAG,"user click remark edit btn");
    }
    @OnClick(R.id.colorBtn)
    void colorBtnClick(){
        LogUtil.d(TAG,"user click remark color select btn");
    }
    @OnClick(R.id.eraseBtn)
    void eraseBtnClick(){
        LogUtil.d(TAG,"user click remark earse btn");
        // Clears the input only; the saved history is untouched.
        noteInputView.setText("");
    }
    @OnClick(R.id.fontSize)
    void fontSizeBtnClick(){
        LogUtil.d(TAG,"user click remark font size select btn");
    }

    @OnClick(R.id.saveBtn)
    void saveBtnClick(){
        LogUtil.d(TAG,"user click remark save btn");
        // Save and add share one path, so both apply the same length cut, empty check and list
        // update.
        addBtnClick();
    }
    @OnClick(R.id.returnBtn)
    void returnBtnClick(){
        LogUtil.d(TAG,"user click remark return btn size");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_remark;
    }
}
