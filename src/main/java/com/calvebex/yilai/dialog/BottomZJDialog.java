/*
 * Bottom sheet that shows tags in a three-column grid, where tapping a tag's name marks its
 * position in the adapter. Sure copies every adapter item into a new list and reports the name and
 * id of the last chosen item along with that list. The tags come from the caller's list or, when
 * that list is empty, from five fixed entries built by showFixedTags. setTitle changes the header
 * text, and onStop cancels OkGo requests tagged with this dialog.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomTagListAdapter;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomZJDialog extends Dialog {

    private TextView tv_title;
    private ImageView ivCancel;
    private TextView tvSure;
    private TextView tvCancel;
    private RecyclerView rvTab;
    private BottomTagListAdapter mTabAdapter;


    private Callback mCallback;
    /**
     * Serves both as the id to preselect and as the id reported when Sure is pressed.
     */
    private int selectedId;
    /**
     * selectedId defaults to 0 and is replaced by initialId only when a non-empty list is
     * passed.
     */
    private String selectedName, type;

    public BottomZJDialog(Context context, int theme, Callback callback, List<HomeTagListBean> list, int initialId, String type) {
        super(context, theme);

        this.mCallback = callback;
        this.type = type;
        setContentView(R.layout.dialog_ck_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);
        tvSure = findViewById(R.id.tv_sure);
        rvTab = findViewById(R.id.rv_tag);

        rvTab.setLayoutManager(new GridLayoutManager(context, 3));
        mTabAdapter = new BottomTagListAdapter();
        rvTab.setAdapter(mTabAdapter);

        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is dropped whenever AntiShake.check returns true for this view's id; only
                // taps on the name view change the selection.
                if (AntiShake.check(view.getId())) {
                    return;
                } else if (view.getId() == R.id.tv_name) {
                    // The adapter does the marking itself; Sure later reads the choice back
                    // through isChoose on each item.
                    mTabAdapter.setPosition(position);
                }
            }
        });

        // A non-empty list is shown, and the entry whose id equals initialId is preselected;
        // if none matches, nothing is. An empty list falls back to the fixed tags from
        // showFixedTags, and initialId is ignored.
        if (list.size() > 0) {
            mTabAdapter.setNewData(list);
            // selectedId takes initialId even when no entry matches. For example, with initialId
            // 7, no entry with id 7 and no tap, Sure reports a null name with id 7.
            selectedId = initialId;
            for (int i = 0; i < list.size(); i++) {
                if (selectedId == list.get(i).getId()) {
                    mTabAdapter.setPosition(i);
                    break;
                }
            }

        } else {
            // Here selectedId stays 0, so pressing Sure with nothing chosen reports id 0 and a
            // null name, although no tag is marked.
            showFixedTags();
        }


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The items are copied into fresh beans so the caller's list does not share
                // objects with the adapter; this local list hides the constructor's list
                // parameter.
                List<HomeTagListBean> list = new ArrayList<>();
                for (int i = 0; i < mTabAdapter.getData().size(); i++) {
                    HomeTagListBean bean = new HomeTagListBean();
                    bean.setId(mTabAdapter.getData().get(i).getId());
                    bean.setName(mTabAdapter.getData().get(i).getName());
                    bean.setChoose(mTabAdapter.getData().get(i).isChoose());
                    list.add(bean);
                    // If several items are chosen, the last one wins. If none is chosen,
                    // selectedName stays null and selectedId keeps its earlier value.
                    if (mTabAdapter.getData().get(i).isChoose()) {
                        selectedId = mTabAdapter.getData().get(i).getId();
                        selectedName = mTabAdapter.getData().get(i).getName();
                    }
                }

                MyLogUtils.Log_e("仓库名称："+selectedName+"   storehouseId:"+selectedId);
                mCallback.onSelected(selectedName, selectedId, list);

            }
        });


        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        //宽度填满全屏
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        win.setAttributes(lp);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);

    }

    /**
     * Builds five tags with ids -1 to 3 in display order; none of them starts out chosen.
     */
    private void showFixedTags() {
        List<HomeTagListBean> list = new ArrayList<>();

        HomeTagListBean bean1 = new HomeTagListBean();
        bean1.setName("全部");
        bean1.setId(-1);
        HomeTagListBean bean2 = new HomeTagListBean();
        bean2.setName("扣费");
        bean2.setId(0);
        HomeTagListBean bean3 = new HomeTagListBean();
        bean3.setName("平台结算打款");
        bean3.setId(1);
        HomeTagListBean bean4 = new HomeTagListBean();
        bean4.setName("订单结算");
        bean4.setId(2);
        HomeTagListBean bean5 = new HomeTagListBean();
        bean5.setName("订单退款");
        bean5.setId(3);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        mTabAdapter.setNewData(list);
    }

    @Override
    protected void onStop() {
        super.onStop();
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * This takes a String, so it overloads Dialog's setTitle instead of overriding it, and it
     * writes the header TextView rather than the window title.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * name and id describe the last chosen tag, and list holds copies of every tag with its chosen
     * flag.
     */
    public interface Callback {
        void onSelected(String name, int id, List<HomeTagListBean> list);
    }
}
