/*
 * Lets the user pick one account from a list fetched from the server, narrow it by typing a name,
 * and hands the chosen account's real name and id to a listener. onCreate builds the list with a
 * ChooseUserAdapter and starts getPeople; the response fills peopleList, and filter then puts all
 * of it, or the substring matches, into the adapter. Row taps mark a selection through the
 * adapter, and confirm reads the choose flags back from whatever list the adapter currently holds.
 * The listener must be registered before a button is tapped, and the context must be an Activity
 * because the response handler casts it.
 */
package com.calvebex.yilai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.ChooseUserAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.data.AccountListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseReturnUserDialog extends Dialog {

    private RecyclerView rv;
    private IDialogListenter iDialogListenter;
    private Context context;
    private EditText etName;
    private String name;
    private ChooseUserAdapter JUAdapter;
    /**
     * Full list from the last successful response. It stays empty until the request returns, so a
     * search typed before then shows nothing.
     */
    private List<AccountListBean> peopleList = new ArrayList<>();
    /**
     * Reused scratch list for matches; filter clears and refills it on each non-empty key.
     */
    private List<AccountListBean> searchList = new ArrayList<>();

    public void setiDialogListenter(IDialogListenter iDialogListenter) {
        this.iDialogListenter = iDialogListenter;
    }

    public ChooseReturnUserDialog(Context context, int themeResId, String name) {
        super(context, themeResId);
        this.context = context;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_user);
        rv = findViewById(R.id.rv);
        etName = findViewById(R.id.et_name);
        // The text watcher is attached further down, so this prefilled name does not filter
        // anything here, nor the list loaded later; other text typed before it arrives does.
        etName.setText(name);
        TextView tv_canlce = findViewById(R.id.tv_canlce);
        TextView tv_sub = findViewById(R.id.tv_sub);
        rv.setLayoutManager(new LinearLayoutManager(context));
        JUAdapter = new ChooseUserAdapter();
        rv.setAdapter(JUAdapter);
        JUAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) return;//判断是否多次点击
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Only taps on the name view change the selection; the position indexes
                        // the adapter's current list, which may be the filtered one.
                        JUAdapter.setPosition(position);
                        break;
                }
            }
        });

        getPeople();

        tv_canlce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogListenter.onFail();
                dismiss();
            }
        });
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans the adapter's current data without stopping at the first hit, so if
                // several rows are flagged the last one wins. A flagged row hidden by the current
                // filter is not found.
                boolean isChoose = false;
                String name = "";
                String accountId = "";
                for (int i = 0; i < JUAdapter.getData().size(); i++) {
                    if (JUAdapter.getData().get(i).isChoose()) {
                        isChoose = true;
                        name = JUAdapter.getData().get(i).getRealName();
                        accountId = JUAdapter.getData().get(i).getAccountId();
                    }
                }
                // With nothing flagged, a toast is shown and the dialog stays open without calling
                // the listener.
                if (!isChoose) {
                    ToastUtils.showShort("请选择客户");
                    return;
                }
                iDialogListenter.onSuccess(name, accountId);
                dismiss();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included, so clearing the box restores the full
                // loaded list.
                filter(s.toString());
            }
        });
    }

    /**
     * onSuccess receives the confirmed account's real name and id; onFail is sent when cancel is
     * tapped. Both are followed by dismissal.
     */
    public interface IDialogListenter {
        void onSuccess(String name, String accountId);

        void onFail();
    }

    /** Shows the loaded entries whose real name contains key, or all of them for empty key. */
    private void filter(String key) {
        // Matching uses String.contains, so it is case-sensitive and finds the key anywhere in the
        // name: with names Li Ming and Wang Li, key Li keeps both and key Ming keeps only the
        // first.
        if (key.length() > 0) {
            searchList.clear();
            for (int i = 0; i < peopleList.size(); i++) {
                if (peopleList.get(i).getRealName().contains(key)) {
                    searchList.add(peopleList.get(i));
                }
            }
            JUAdapter.replaceData(searchList);
        } else {
            JUAdapter.replaceData(peopleList);
        }
    }

    private void getPeople() {
        // Tagged with this dialog, so it can be cancelled through OkGo by that tag. Two fixed
        // query parameters are sent with the request.
        OkGo.<LjbResponse<List<AccountListBean>>>get("https://fz.shop.example/api/fuzhuang/account/accountOrderList")
                .tag(this)
                .params("isAccount", 0)
                .params("type", 6)
                .execute(new JsonCallback<LjbResponse<List<AccountListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<AccountListBean>>> response) {
                        // Drops the result when the hosting activity is finishing, so the views of
                        // a closing screen are not refreshed.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        // Any search text entered before the response arrived is applied to the
                        // loaded list. An empty search box, or the prefilled name, shows every
                        // entry.
                        peopleList = response.body().getData();
                        String key = etName.getText().toString();
                        filter(key.equals(name) ? "" : key);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AccountListBean>>> response) {
                        // After the base callback's own handling, the exception message is passed
                        // to ApiOnSuccessMsg.onError.
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

}
