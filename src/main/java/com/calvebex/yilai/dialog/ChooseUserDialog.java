/*
 * Presents a server-loaded list of accounts as a single-choice list with a name search box, and
 * returns the confirmed account's real name and account id to a listener. onCreate wires the views
 * and fires getPeople, whose response replaces peopleList and reapplies any typed search through
 * filter. Tapping a name row updates the adapter's selection, confirm gathers the flagged row from
 * the adapter's current contents, and cancel reports onFail. Both buttons dismiss, except when
 * confirm finds nothing flagged. setiDialogListenter has to be called before either button is
 * used.
 */
package com.calvebex.yilai.dialog;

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

public class ChooseUserDialog extends Dialog {

    private RecyclerView rv;
    private IDialogListenter iDialogListenter;
    private Context context;
    private EditText etName;
    private String name;
    private ChooseUserAdapter JUAdapter;
    /**
     * Holds every account from the latest response and is empty until then, so early searches find
     * nothing.
     */
    private List<AccountListBean> peopleList = new ArrayList<>();
    /**
     * Reused by filter to collect the matches for a non-empty key.
     */
    private List<AccountListBean> searchList = new ArrayList<>();

    public void setiDialogListenter(IDialogListenter iDialogListenter) {
        this.iDialogListenter = iDialogListenter;
    }

    public ChooseUserDialog(Context context, int themeResId, String name) {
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
        // The text watcher is attached later in this method, so setting this text triggers no
        // filtering.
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
                        // The position indexes the adapter's current list, which may be the
                        // filtered one.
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
                // Walks the whole current adapter list. With several flagged rows, the last one's
                // name and id are reported, and a selection filtered out of view is not seen.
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
                // Nothing flagged: a toast is shown and the dialog stays open.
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
                // Every edit refilters from peopleList, so an empty box shows all loaded accounts
                // again.
                filter(s.toString());
            }
        });
    }

    /**
     * onSuccess carries the confirmed row's real name and account id; onFail signals cancel.
     */
    public interface IDialogListenter {
        void onSuccess(String name, String accountId);

        void onFail();
    }

    /** Shows the loaded entries whose real name contains key, or all of them for empty key. */
    private void filter(String key) {
        // A non-empty key keeps the entries whose real name contains it as a case-sensitive
        // substring: for names Chen Lan and Lan Hua, key Lan keeps both and key Hua keeps one.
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
        // This request carries no query parameters and targets a different endpoint from the
        // return-user variant. The tag ties it to this dialog for cancellation by tag.
        OkGo.<LjbResponse<List<AccountListBean>>>get("https://fz.shop.example/api/fuzhuang/account/accountList")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<AccountListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<AccountListBean>>> response) {
                        // Unlike ChooseReturnUserDialog, this applies the result without checking
                        // whether the host activity is finishing. Search text typed before it
                        // arrived is applied to the loaded list; the prefilled name is not.
                        peopleList = response.body().getData();
                        String key = etName.getText().toString();
                        filter(key.equals(name) ? "" : key);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AccountListBean>>> response) {
                        // Lets the base callback handle the error first, then forwards the
                        // exception's message to ApiOnSuccessMsg.onError.
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

}
