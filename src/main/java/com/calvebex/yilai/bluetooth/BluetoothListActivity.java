package com.calvebex.yilai.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BluetoothItemAdapter;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BlueBean;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer picker: lists the paired devices, then the ones discovery finds, with the rows
 * BlueMainActivity uses. "连接" on a row returns that device to the caller with RESULT_OK and the
 * BluetoothDevice under BluetoothDevice.EXTRA_DEVICE.
 */
public class BluetoothListActivity extends BaseActivity {
    @BindView(R.id.lvPairedDevices)
    RecyclerView lvPairedDevice;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothItemAdapter mDevicesArrayAdapter;
    /**
     * Rows and devices pair by position.
     */
    private List<BlueBean> list = new ArrayList<>();
    private List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("蓝牙设备列表页面");
        return R.layout.activity_bluetooth_list;
    }

    @Override
    protected void initView() {
        lvPairedDevice.setLayoutManager(new LinearLayoutManager(mContext));
        mDevicesArrayAdapter = new BluetoothItemAdapter();
        lvPairedDevice.setAdapter(mDevicesArrayAdapter);
        mDevicesArrayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add && position < devices.size()) {
                    if (mBluetoothAdapter != null) {
                        mBluetoothAdapter.cancelDiscovery();
                    }
                    Intent intent = new Intent();
                    intent.putExtra(BluetoothDevice.EXTRA_DEVICE, devices.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mFindBlueToothReceiver, filter);
        for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
            addDevice(device);
        }
        mDevicesArrayAdapter.setNewData(new ArrayList<>(list));
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * Devices without a name or address, and ones already listed, are skipped. A row reads
     * "name\naddress", as in BlueMainActivity.
     */
    private void addDevice(BluetoothDevice device) {
        if (device == null || TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress())) {
            return;
        }
        for (BluetoothDevice d : devices) {
            if (d.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        BlueBean bean = new BlueBean();
        bean.setName(device.getName() + "\n" + device.getAddress());
        list.add(bean);
        devices.add(device);
    }

    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                addDevice(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                mDevicesArrayAdapter.setNewData(new ArrayList<>(list));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                setTitle("选择蓝牙设备");
            }
        }
    };

    @Override
    public void initDestroy() {
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
            unregisterReceiver(mFindBlueToothReceiver);
        }
    }
}
