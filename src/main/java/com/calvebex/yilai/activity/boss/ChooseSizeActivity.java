/*
 * Shows a four-column grid of size tags for the user to pick from and returns the picks to the
 * calling screen. The grid is filled from the "sizeColor" intent extra; if that list is empty, it
 * is fetched from the server using the "_labelId" extra. Tapping a tag's name passes its position
 * to the adapter. The add-size button opens a bottom edit dialog, and the name entered there is
 * appended as a new unchosen tag. Confirming copies every tag, joins the chosen names with commas,
 * returns both as result code 1 and closes the screen.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomMoreTagList2Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.dialog.BottomEditDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseSizeActivity extends BaseActivity {

  @BindView(R.id.txt_default_title)
  TextView txtDefaultTitle;
  @BindView(R.id.rv_size)
  RecyclerView rvSize;
  /**
   * Holds the only live copy of the tag list. Both confirming and adding a size read it back
   * through getData, and every replacement goes through setNewData.
   */
  private BottomMoreTagList2Adapter mSizeAdapter;
  private List<HomeTagListBean> sizeList = new ArrayList<>();
  /**
   * Set once any size has been appended through the dialog and never reset. It decides whether the
   * result carries "isAdd" = "1".
   */
  private boolean isAdd = false;
  private String type;

  @OnClick({R.id.img_default_return, R.id.tv_add, R.id.tv_add_size})
  public void onClick(View v) {
    // AntiShake.check is keyed by view id, and a true result drops the click entirely.
    if (AntiShake.check(v.getId())) {    //判断是否多次点击
      return;
    }
    switch (v.getId()) {
      case R.id.img_default_return:
        finish();
        break;
      case R.id.tv_add:
        // Builds fresh beans carrying only the chosen flag, id and name of each adapter item, so
        // the returned list does not share objects with the adapter.
        List<HomeTagListBean> listSize = new ArrayList<>();
        StringBuffer bf = new StringBuffer();
        for (int i = 0; i < mSizeAdapter.getData().size(); i++) {
          HomeTagListBean tagListBean = new HomeTagListBean();
          tagListBean.setChoose(mSizeAdapter.getData().get(i).isChoose());
          tagListBean.setId(mSizeAdapter.getData().get(i).getId());
          tagListBean.setName(mSizeAdapter.getData().get(i).getName());
          listSize.add(tagListBean);
          if (mSizeAdapter.getData().get(i).isChoose()) {
            // Each chosen name is followed by a comma: chosen "S" and "M" give "S,M,".
            bf.append(mSizeAdapter.getData().get(i).getName() + ",");
          }
        }

        // An empty buffer means no tag is chosen, so the screen shows a toast and stays open
        // without setting a result.
        if (TextUtils.isEmpty(bf.toString())) {
          ToastUtils.showShort("请选择尺寸！");
          return;
        }

        Bundle data = new Bundle();
        // Drops the trailing comma, turning "S,M," into "S,M". This cannot underflow because the
        // buffer was checked to be non-empty above.
        data.putString("sizeName", bf.toString().substring(0, bf.toString().length() - 1));
        // The copied list is an ArrayList, which is Serializable, so this cast holds for it.
        data.putSerializable("listSize", (Serializable) listSize);
        if (isAdd) {
          data.putString("isAdd", "1");
        }
        Intent intent = new Intent();
        intent.putExtras(data);
        // Result code 1 carries the bundle back to whichever screen started this one for a result.
        setResult(1, intent);
        finish();
        break;
      case R.id.tv_add_size:
        // Despite its name, onTimeSelected receives the size text typed into the dialog, which is
        // titled with "尺寸".
        new BottomEditDialog(this, R.style.bottomDialog, new BottomEditDialog.Callback() {
          @Override
          public void onTimeSelected(String sizeName) {
            List<HomeTagListBean> list = new ArrayList<>();
            // Copies the current items into a new list before appending, so setNewData receives a
            // different list from the one the adapter already holds.
            list.addAll(mSizeAdapter.getData());

            HomeTagListBean bean = new HomeTagListBean();
            bean.setChoose(false);
            bean.setName(sizeName);
            // The new tag gets id -1 and sId 0 and starts unchosen, so the user must still tap it
            // before confirming picks it up.
            bean.setId(-1);
            bean.setsId(0);
            list.add(bean);

            MyLogUtils.Log_e(new Gson().toJson(mSizeAdapter.getData()));
            mSizeAdapter.setNewData(list);
            isAdd = true;
          }
        }, "尺寸").show();
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    MyLogUtils.Log_e("选择尺寸页面");
    return R.layout.activity_choose_size;
  }

  @Override
  protected void initView() {
    txtDefaultTitle.setText("颜色/尺寸");
    type = getIntent().getStringExtra("_type");
    MyLogUtils.Log_e("类型：" + type);
    // Four tags per row.
    rvSize.setLayoutManager(new GridLayoutManager(mContext, 4));
    mSizeAdapter = new BottomMoreTagList2Adapter();
    rvSize.setAdapter(mSizeAdapter);
    mSizeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
          return;
        }
        switch (view.getId()) {
          case R.id.tv_name:
            // Only taps on a tag's tv_name child change the selection. What setPosition does to
            // the chosen flags is decided inside the adapter.
            mSizeAdapter.setPosition(position);
            break;
        }
      }
    });
    // Unchecked cast of the "sizeColor" extra. A non-empty list is shown exactly as passed and no
    // request is made.
    sizeList = (List<HomeTagListBean>) getIntent().getSerializableExtra("sizeColor");
    if (sizeList.size() > 0) {
      mSizeAdapter.setNewData(sizeList);
    } else {
      getSpec(getIntent().getStringExtra("_labelId"));
    }
  }

  /**
   * Posts the label id and is tagged with this activity, so the request can be looked up by that
   * tag.
   */
  private void getSpec(String labelId) {
    OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.store.example/api/fuzhuang/goods/selectSpec")
        .tag(this)
        .params("labelId", labelId)
        .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
          @Override
          public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
            // The reply can arrive after the screen has started closing. In that case it is
            // ignored rather than applied to the adapter.
            if (isFinishing()) {
              return;
            }
            // Only a non-empty reply replaces the grid, and its first tag is then selected through
            // setPosition(0). An empty reply leaves the grid empty.
            if (response.body().getData().size() > 0) {
              mSizeAdapter.setNewData(response.body().getData());
              mSizeAdapter.setPosition(0);
            }
          }

          @Override
          public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
            super.onError(response);
            // After the base callback's own error handling, the exception's message is handed to
            // ApiOnSuccessMsg.onError.
            ApiOnSuccessMsg.onError(response.getException().getMessage());
          }
        });
  }
}
