/*
 * Loads one sales order's print data from the server, lists Bluetooth printers and connects to
 * one, then prints the order as a TSC label. initView reads the order from the launching Intent
 * and starts two asynchronous requests: getDetails fills printRows, tel, address, allMoney and
 * nums, and getVersionState loads a QR image into ivQrCode. Connecting goes through slot id of
 * DeviceConnFactoryManager and opens the port on the ThreadPool. When the receiver gets a
 * connected state it saves the printer address to preferences and calls printLabel, which checks
 * the connection and command mode before sendLabel lays out and sends the label. sendLabel prints
 * whatever the asynchronous calls have delivered by then, so data that has not arrived is printed
 * empty or as "null".
 */
package com.calvebex.yilai.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BluetoothItemAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BlueBean;
import com.calvebex.yilai.data.SellInfoBean;
import com.calvebex.yilai.data.SellInfoPrintBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * receiver is registered in onStart and unregistered in onStop. mFindBlueToothReceiver is
 * registered in initView and unregistered in onDestroy.
 */
public class BlueMainActivity extends BaseActivity {

    @BindView(R.id.lvPairedDevices)
    RecyclerView lvPairedDevice;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;

    /**
     * Created in getDeviceList, so it stays null until Bluetooth is on and the paired list has
     * been built; the receivers and handler read it after that point.
     */
    private BluetoothItemAdapter mDevicesArrayAdapter;

    /**
     * Request code for the runtime permission dialog opened by requestPermission.
     */
    private final static int REQUEST_CODE = 1;
    /**
     * Request code for the enable-Bluetooth dialog; onActivityResult matches it to build the
     * device list once the user agrees.
     */
    public static final int REQUEST_ENABLE_BT = 2;
    /**
     * checkPermission tests each entry and copies the ungranted ones into per.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH};
    /**
     * Filled by checkPermission and read by requestPermission, so checkPermission must run first.
     */
    private ArrayList<String> per = new ArrayList<>();
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Slot index into DeviceConnFactoryManager.getDeviceConnFactoryManagers(); every connect,
     * print, close and disconnect in this activity uses this one slot.
     */
    private int id = 0;
    /**
     * Set from ThreadPool.getInstantiation() before each task is queued and stopped in onDestroy.
     * Port opening and printing run there, off the UI thread.
     */
    private ThreadPool threadPool;
    /**
     * Message codes for mHandler, posted from pool threads so the resulting Toasts and list
     * updates run on the handler's thread.
     */
    private final static int CONN_PRINTER = 3;
    private final static int PRINTER_COMMAND_ERROR = 4;
    private final static int CONN_STATE_DISCONN = 5;

    private SellInfoBean infoBean;//订单信息
    /**
     * Row index in mDevicesArrayAdapter of the chosen printer. It is restored from preferences,
     * updated on a tap or after a connect, and used by the disconnect path to clear the row's
     * mark.
     */
    private int bluetoothPosition = 0;
    /**
     * MAC address of the printer being connected. It is saved to preferences after a successful
     * connect and used to locate the adapter row.
     */
    private String bluetoothAddress;//蓝牙地址
    private String qrCodeUrl;

    @OnClick({R.id.img_default_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    //获取二维码信息
    public void getVersionState() {
        // GET request carrying the stored sessionId. tag(this) groups it with the activity's other
        // requests under the same tag.
        OkGo.<LjbResponse<Object>>get("https://shop.example/api/share/app")
                .tag(this)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // The response data is converted with toString and used as the image URL.
                        // sendLabel later reads the loaded picture back from ivQrCode, so the QR
                        // only prints once this load has finished.
                        qrCodeUrl = response.body().getData().toString();
                        MyLogUtils.Log_e("二维码>" + qrCodeUrl);
                        ImageUtil.loadErrorImageView(qrCodeUrl, ivQrCode);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // Shows the exception message through ApiOnSuccessMsg.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_blue;
    }

    @Override
    protected void initView() {
        // The cast requires the caller to put a SellInfoBean under "_bean". If it is missing,
        // infoBean is null and the next line throws.
        infoBean = (SellInfoBean) getIntent().getSerializableExtra("_bean");//创建订单的信息封装
        getDetails(infoBean.getId());
        // The QR picture that sendLabel prints at the foot of the ticket.
        getVersionState();
        MyLogUtils.Log_e("打印信息>" + new Gson().toJson(infoBean));
        // The first goodsList row holds the column titles, and every later row holds one product,
        // colour and size combination.
        goodsBean bean = new goodsBean();
        bean.setId("编号");
        bean.setColor("颜色");
        bean.setSize("尺寸");
        bean.setNum("数量");
        bean.setPrice("单价");
        bean.setAll("小计");
        goodsList.add(bean);
        // Walks the order three levels deep: product, then colour within the product, then size
        // within the colour. Each innermost entry becomes one row.
        for (int j = 0; j < infoBean.getGoodslist().size(); j++) {
            for (int o = 0; o < infoBean.getGoodslist().get(j).getOrderGoodsListOne().size(); o++) {
                for (int m = 0; m < infoBean.getGoodslist().get(j).getOrderGoodsListOne().get(o).getOrderGoodsListTwo().size(); m++) {
                    //某款中某个颜色、某个尺码的数量
                    goodsBean bean2 = new goodsBean();
                    bean2.setId(infoBean.getGoodslist().get(j).getGoodsNo());
                    bean2.setColor(infoBean.getGoodslist().get(j).getOrderGoodsListOne().get(o).getAttributeName());
                    bean2.setSize(infoBean.getGoodslist().get(j).getOrderGoodsListOne().get(o).getOrderGoodsListTwo().get(m).getSpecName());
                    bean2.setNum(infoBean.getGoodslist().get(j).getOrderGoodsListOne().get(o).getOrderGoodsListTwo().get(m).getNum() + "");
                    bean2.setPrice(infoBean.getGoodslist().get(j).getOrderGoodsListOne().get(o).getOrderGoodsListTwo().get(m).getPrice() + "");
                    // The subtotal is count times unit price, formatted as a double string. For
                    // example, a count of 3 at price 25.5 gives "76.5".
                    bean2.setAll(Double.parseDouble(infoBean.getGoodslist().get(j).getOrderGoodsListOne().get(o).getOrderGoodsListTwo().get(m).getNum() + "") * infoBean.getGoodslist().get(j).getOrderGoodsListOne().get(o).getOrderGoodsListTwo().get(m).getPrice() + "");
                    goodsList.add(bean2);
                }
            }
        }
        MyLogUtils.Log_e("打印商品详情信息>" + new Gson().toJson(goodsList));
        // Collect the missing permissions first, then ask for exactly those.
        checkPermission();
        requestPermission();
        // 注册Receiver来获取蓝牙设备相关的结果
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // 用BroadcastReceiver来取得结果
        registerReceiver(mFindBlueToothReceiver, filter);
        // 注册Receiver来获取蓝牙设备相关的结果
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // 用BroadcastReceiver来取得结果
        registerReceiver(mFindBlueToothReceiver, filter);
        // mBluetoothAdapter is assigned here. discoveryDevice skips a null adapter, and the
        // reconnect block below dereferences it.
        initBluetooth();
        // Starts a fresh scan, and found devices arrive in mFindBlueToothReceiver. If the adapter
        // is null, nothing happens.
        discoveryDevice();
        //获取上次连接的蓝牙位置
        if (!TextUtils.isEmpty(SharePreUtil.getStringData("_buletoothPosition")) && !TextUtils.isEmpty(SharePreUtil.getStringData("_buletoothAddress"))) {
            showProgressDialog("连接中");
            bluetoothPosition = Integer.parseInt(SharePreUtil.getStringData("_buletoothPosition"));
            // Discovery is cancelled before connecting, so the scan started just above is stopped
            // again on this path.
            mBluetoothAdapter.cancelDiscovery();
            bluetoothAddress = SharePreUtil.getStringData("_buletoothAddress");
            // Any port left open in slot id is torn down before a new manager is built for the
            // same slot.
            closePort();
            // Builds the Bluetooth connection manager for slot id with the saved MAC address.
            // openPort is then run on the pool, and the outcome is handled by receiver's
            // action_connect_state branch.
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(bluetoothAddress)
                    .build();
            Log.i("TAG", "onActivityResult: 连接蓝牙" + id);
            threadPool = ThreadPool.getInstantiation();
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                }
            });
        }
    }

    /**
     * Shop phone, shop address, total amount and item count from the print-detail response,
     * printed in the footer by sendLabel.
     */
    private String tel;
    private String address;
    private String allMoney;
    private String nums;

    /**
     * 订单详情
     */
    private void getDetails(String id) {
        // Sends the order id and the stored sessionId as query parameters.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<SellInfoPrintBean>>get("https://shop.example/api/fuzhuang/order/orderPrint")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<SellInfoPrintBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SellInfoPrintBean>> response) {
                        // These fields and printRows are filled asynchronously, and sendLabel reads
                        // them. Until the response arrives, printRows is the empty initial list and
                        // tel, address, allMoney and nums are null, which string concatenation
                        // prints as "null".
                        tel = response.body().getData().getBusinessMobile();
                        address = response.body().getData().getBusinessAddress();
                        allMoney = response.body().getData().getOldMoney() + "";
                        nums = response.body().getData().getNums() + "";
                        // Each goods entry carries a row list. Each row is a list of cells, and
                        // only each cell's name is kept for printing.
                        List<SellInfoPrintBean.GoodsListBean> goodsList = response.body().getData().getGoodsList();
                        MyLogUtils.Log_e("mmmm>" + new Gson().toJson(goodsList));
                        // printRows is replaced with a new list on every response. Each inner list is
                        // one printed row holding the cell names in order.
                        printRows = new ArrayList<>();
                        // Rows are flattened in order across all goods entries. For example, two
                        // entries with 2 and 3 rows give 5 printRows in that order.
                        for (int i = 0; i < goodsList.size(); i++) {
                            for (int j = 0; j < goodsList.get(i).getRowList().size(); j++) {
                                List<String> names = new ArrayList<>();
                                for (int k = 0; k < goodsList.get(i).getRowList().get(j).size(); k++) {
                                    names.add(goodsList.get(i).getRowList().get(j).get(k).getName());
                                }
                                printRows.add(names);
                            }
                        }
                        MyLogUtils.Log_e("mmmm>" + new Gson().toJson(printRows));
                    }

                    @Override
                    public void onError(Response<LjbResponse<SellInfoPrintBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * 权限
     */
    private void checkPermission() {
        // Only ungranted permissions are added. If all are granted, per stays empty and
        // requestPermission does nothing.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    private void requestPermission() {
        // The dialog opens only when at least one permission is missing. The result comes back
        // under REQUEST_CODE.
        if (per.size() > 0) {
            String[] permissions = new String[per.size()];
            // toArray fills the array sized to per, so the request lists exactly the missing
            // permissions.
            ActivityCompat.requestPermissions(this, per.toArray(permissions), REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_ENABLE_BT is acted on; other codes fall through without effect.
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    /* 已打开蓝牙，获取已配对设备 */
                    getDeviceList();
                } else {
                    //没有打开蓝牙
                    Toast.makeText(this, "蓝牙没有开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case 0:
                break;
            default:
        }
    }

    private void closePort() {
        // Teardown runs only when the slot exists and has an open port object.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            // The reader is cancelled before the port is closed. mPort is then set to null, so
            // this check skips the slot next time and a later connect starts with no port.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Connection state reports carry a state code under "state". The matching case updates
            // the progress dialog, the list and the saved printer.
            if ("action_connect_state".equals(action)) {
                int state = intent.getIntExtra("state", -1);
                int deviceId = intent.getIntExtra("id", -1);
                switch (state) {
                    case DeviceConnFactoryManager.CONN_STATE_DISCONNECT://断开
                        dissMissProgressDialog();
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_CONNECTING://连接中
                        showProgressDialog("连接中");
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_FAILED://连接失败
                        dissMissProgressDialog();
                        Toast.makeText(BlueMainActivity.this, "连接失败！重试或重启打印机试试", Toast.LENGTH_SHORT).show();
                        // On failure, discovery is restarted so the user can pick a printer again
                        // from a fresh scan.
                        discoveryDevice();
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_CONNECTED://已连接
                        dissMissProgressDialog();
                        // The row is found by address instead of by the stored position, because
                        // the list can grow while scanning. If no row matches, bluetoothPosition
                        // keeps its previous value.
                        int connectedPosition = findPosition(mDevicesArrayAdapter.getData(), bluetoothAddress);
                        if (connectedPosition >= 0) {
                            bluetoothPosition = connectedPosition;
                            // Marks the connected printer's row as the selected one.
                            mDevicesArrayAdapter.getData().get(bluetoothPosition).setSet(true);
                        }
                        mDevicesArrayAdapter.notifyDataSetChanged();
                        // Position and address are saved under the same keys initView reads, so
                        // the next launch reconnects to this printer automatically.
                        SharePreUtil.saveStringData("_buletoothPosition", bluetoothPosition + "");
                        SharePreUtil.saveStringData("_buletoothAddress", bluetoothAddress + "");
                        // Printing starts as soon as the connection succeeds, with no extra tap.
                        printLabel();
                        break;
                }
            } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                // Routed through mHandler, so the port close and list update run on the handler's
                // thread.
                mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Listens for printer state and connection state broadcasts while the activity is started.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so connection updates are not delivered while
        // the activity is stopped.
        unregisterReceiver(receiver);
    }

    public void btnPrint(View view) {
        // Reruns the same print path used after a connect.
        printLabel();
    }

    /**
     * Created with the no-argument constructor during construction, so it runs on the UI thread's
     * looper. Pool tasks post codes here instead of touching the UI directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Toast.makeText(BlueMainActivity.this, "请先连接打印机", Toast.LENGTH_SHORT).show();
                    break;
                case PRINTER_COMMAND_ERROR:
                    Toast.makeText(BlueMainActivity.this, "请选择正确的打印机指令", Toast.LENGTH_SHORT).show();
                    break;
                case CONN_STATE_DISCONN:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                        // Closes the slot's port and clears the selection mark on the row at
                        // bluetoothPosition.
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                        mDevicesArrayAdapter.getData().get(bluetoothPosition).setSet(false);
                        mDevicesArrayAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    //异步打印----用固件单独打印
    public void printLabel() {
        Log.i("TAG", "准备打印");
        threadPool = ThreadPool.getInstantiation();
        // The connection and command-mode checks and the command building all run on a pool
        // thread.
        threadPool.addTask(new Runnable() {
            @Override
            public void run() {
                // Printing needs a manager in slot id that reports connected. Otherwise a "connect
                // first" Toast is posted.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null
                        || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                    return;
                }
                // The label is built with TSC commands, so any other detected command set is
                // rejected with a Toast.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                    Log.i("TAG", "开始打印");
                    sendLabel();
                } else {
                    mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                }
            }
        });
    }

    //---------------------------------------------------------点阵
    int width = 110;//纸的宽度mm
    /**
     * Recomputed by sendLabel from the number of printRows before each print.
     */
    int height = 0;
    /**
     * Vertical step in printer dots; the header, table and footer positions are all multiples of
     * it.
     */
    int rowHeight = 55;//每行高度

    private void sendLabel() {
        //开始
        int h = printRows.size();
        // The label grows 11 mm per row. A short table gets a bigger base so the footer and QR
        // still fit: 3 rows give 3*11+150=183, and 10 rows give 10*11+90=200.
        if (h < 4) {
            height = h * 11 + 150;
        } else {
            height = h * 11 + 90;
        }
        MyLogUtils.Log_e("打印高度>" + height);
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(width, height); // 设置标签尺寸，按照实际尺寸设置---纸的大小
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印反转
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0); // 设置坐标系
        tsc.addTear(EscCommand.ENABLE.ON); // 设置撕纸模式开启
        // Settings are sent first, then the buffer is cleared, then the content is drawn. Text and
        // bitmaps added after addCls make up this label.
        tsc.addCls();// 清除打印缓冲区
        // 绘制logo和标题
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo2);
        // The logo is drawn at its natural width in the top-left corner, and the title is drawn
        // next to it at triple size.
        tsc.addBitmap(20, 5, LabelCommand.BITMAP_MODE.OVERWRITE, bitmap.getWidth(), bitmap);
        tsc.addText(270, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, "衫橙销售单");
        // Header y positions, with rowHeight = 55: customer at 160, time and order number at 220,
        // salesperson and delivery at 255, message at 290 (only when non-empty), separator at 315.
        tsc.addText(20, rowHeight + rowHeight + 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "客户:" + infoBean.getRealName());
        tsc.addText(20, rowHeight + rowHeight + rowHeight + 55, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "业务时间:" + infoBean.getCreateTime());
        tsc.addText(450, rowHeight + rowHeight + rowHeight + 55, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号:" + infoBean.getOrderNo());
        tsc.addText(20, rowHeight + rowHeight + rowHeight + rowHeight + 35, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售员:" + infoBean.getToRealName());
        //配送方式:1发快递，2档口自提，3送拼包，4发物流，其他留货不发
        String pei = "";
        // Any code other than 1 to 4 prints the hold-goods text.
        if (infoBean.getDeliveryMode() == 1) {
            pei = "配送方式:发快递";
        } else if (infoBean.getDeliveryMode() == 2) {
            pei = "配送方式:档口自提";
        } else if (infoBean.getDeliveryMode() == 3) {
            pei = "配送方式:送拼包";
        } else if (infoBean.getDeliveryMode() == 4) {
            pei = "配送方式:发物流";
        } else {
            pei = "配送方式:留货不发";
        }
        tsc.addText(450, rowHeight + rowHeight + rowHeight + rowHeight + 35, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, pei);
        // The message line at y=290 is printed only when a message exists. Otherwise the gap stays
        // blank.
        if (!TextUtils.isEmpty(infoBean.getLeaveMessage())) {
            tsc.addText(20, rowHeight + rowHeight + rowHeight + rowHeight + rowHeight + 15, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "留言:" + infoBean.getLeaveMessage());
        }
        tsc.addText(20, rowHeight + rowHeight + rowHeight + rowHeight + rowHeight + 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "----------------------------------------------------------------------------------------------------------------------------------------------");
        // hang is the y of the current table row, starting at 325. Each row adds 55, so the first
        // row prints at 380 and the second at 435.
        int fen = 90;
        int hang = rowHeight + rowHeight + rowHeight + rowHeight + rowHeight + 50;
        // 最后一行的纵坐标，没有行时为0
        int lastHang = 0;
        for (int n = 0; n < h; n++) {
            int r = printRows.get(n).size();
            // fen is reset to 5 each row and then set to 20 for the first cell. Later cells step
            // 90 dots apart: 20, 110, 200, 290 and so on.
            fen = 5;
            hang += 55;
            // When a row's first cell does not start with an ASCII Latin letter, a separator is
            // drawn 25 dots above that row, except above the first row. This reads the first
            // character of the first cell, so every row needs a non-empty first cell.
            if (!"QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm".contains(printRows.get(n).get(0).substring(0, 1))) {
                if (n > 0) {
                    tsc.addText(20, hang - 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "----------------------------------------------------------------------------------------------------------------------------------------------");
                }
            }
            for (int m = 0; m < r; m++) {
                fen = fen + 90;
                if (m == 0) {
                    fen = 20;
                }
                tsc.addText(fen, hang, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printRows.get(n).get(m));
            }
            // Remembers the last row's y so the footer is placed below the table.
            lastHang = hang;
        }
        // The footer starts one rowHeight below the last row. With two rows, lastHang is 435 and
        // hang becomes 490, so the separator prints at 475 and the totals at 500.
        hang = lastHang + rowHeight;
        tsc.addText(20, hang - 15, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "----------------------------------------------------------------------------------------------------------------------------------------------");
        // nums and allMoney come from getDetails. Before that response they are still null and
        // print as "null".
        tsc.addText(20, hang + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合计：" + nums + "件  " + allMoney + "元");
        if (!TextUtils.isEmpty(infoBean.getAmount())) {
            String money = "";
            // Money type "1" is labelled freight, "2" service fee, "3" other fee, and any other
            // value gets no label.
            if (infoBean.getMoneyType().equals("1")) {
                money = "费用:" + infoBean.getAmount() + "（运费）";
            } else if (infoBean.getMoneyType().equals("2")) {
                money = "费用:" + infoBean.getAmount() + "（服务费）";
            } else if (infoBean.getMoneyType().equals("3")) {
                money = "费用:" + infoBean.getAmount() + "（其他费用）";
            } else {
                money = "费用:" + infoBean.getAmount();
            }
            MyLogUtils.Log_e("费用：" + infoBean.getAmount());
            // The fee prints only when it parses to a non-zero number. A non-numeric amount makes
            // parseDouble throw.
            if (Double.parseDouble(infoBean.getAmount()) != 0) {
                tsc.addText(400, hang + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, money);
            }
        }
        if (!TextUtils.isEmpty(infoBean.getPreferentialMoney())) {
            // The discount prints at x=600, on the same line as the totals and the fee, and only
            // when non-zero.
            if (Double.parseDouble(infoBean.getPreferentialMoney()) != 0) {
                tsc.addText(600, hang + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "已优惠:-" + infoBean.getPreferentialMoney());
            }
        }
        // The order amount prints one rowHeight below the totals at double size.
        tsc.addText(20, hang + rowHeight, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "本单金额：" + infoBean.getMoney() + "元");
        // The QR image is taken from ivQrCode when it holds a BitmapDrawable. An empty view or
        // another drawable type leaves b null, and the QR image is left out.
        Drawable qrDrawable = ivQrCode.getDrawable();
        Bitmap b = qrDrawable instanceof BitmapDrawable ? ((BitmapDrawable) qrDrawable).getBitmap() : null;// 获取二维码控件中的bitmap
        if (b != null) {
            MyLogUtils.Log_e("" + b.getWidth());
        }
        tsc.addText(20, hang + rowHeight + rowHeight, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "----------------------------------------------------------------------------------------------------------------------------------------------");
        // Shop address and phone from getDetails, two rows below the totals line.
        tsc.addText(20, hang + rowHeight + rowHeight + 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "档口地址：" + address + "     电话：" + tel);
        if (b != null) {
            // The QR is scaled to 300 dots wide and placed 200 dots below hang, centred roughly
            // under the text.
            tsc.addBitmap(270, hang + rowHeight + rowHeight + rowHeight + 35, LabelCommand.BITMAP_MODE.OVERWRITE, 300, b);
        }
        // The slogan is drawn hang+510 dots down, below the QR area.
        tsc.addText(280, hang + rowHeight + rowHeight + rowHeight + rowHeight + rowHeight + rowHeight + rowHeight + rowHeight + 70, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "下载衫橙APP，拿货更便捷");
        //打印份数
        int i = 1;
        // One label set, one copy each.
        tsc.addPrint(i, i);
        tsc.addSound(2, 100);
        // The finished command bytes are sent to slot id. The slot is checked again because it can
        // be cleared while the label is being built.
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Log.i("TAG", "sendLabel: 打印机为空");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }

    public void btnDisConn(View view) {
        // Disconnect is only offered when a connected manager exists. Otherwise the user is told
        // to connect first.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
        } else {
            Toast.makeText(this, "请先连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("TAG", "onDestroy");
        // Every printer port is closed when the activity goes away, so a later screen must
        // reconnect.
        DeviceConnFactoryManager.closeAllPort();
        if (threadPool != null) {
            // The pool is stopped and the reference dropped, so no queued print or connect task
            // keeps this activity alive.
            threadPool.stopThreadPool();
            threadPool = null;
        }
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        // 反注册Receiver
        unregisterReceiver(mFindBlueToothReceiver);
    }

    /**
     * ***********************************************************************************************
     * 蓝牙选择
     */
    private void initBluetooth() {
        /* 获取本地蓝牙适配器，即蓝牙设备。*/
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter only a Toast is shown. mBluetoothAdapter stays null, and discoveryDevice
        // checks for that.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
        } else if (!mBluetoothAdapter.isEnabled()) {
            // If Bluetooth is off, the system enable dialog is opened. The list is built later
            // from onActivityResult when the user agrees.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            getDeviceList();
        }
    }

    protected void getDeviceList() {
        // Sets up the RecyclerView and a new adapter each time this runs. The tap handler below
        // reads bluetoothPosition and bluetoothAddress from the tapped row.
        lvPairedDevice.setLayoutManager(new LinearLayoutManager(mContext));
        mDevicesArrayAdapter = new BluetoothItemAdapter();
        lvPairedDevice.setAdapter(mDevicesArrayAdapter);
        mDevicesArrayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add) {
                    // The first row-level check: a name shorter than 17 characters cannot end in a
                    // MAC address.
                    if (((BlueBean) adapter.getData().get(position)).getName().length() < 17) {
                        return;
                    }
                    bluetoothPosition = position;
                    mBluetoothAdapter.cancelDiscovery();
                    // The tapped row's name is built as device name + "\n" + address, so the last
                    // 17 characters are taken as the MAC address, e.g. "AA:BB:CC:DD:EE:FF". A row
                    // whose name is shorter than 17 characters, such as the placeholder, is ignored.
                    bluetoothAddress = ((BlueBean) adapter.getData().get(position)).getName().substring(((BlueBean) adapter.getData().get(position)).getName().length() - 17);
                    // Same connect sequence as the auto-reconnect in initView: close the old port,
                    // build a manager for slot id with the new MAC address, and open it on the
                    // pool.
                    closePort();
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(bluetoothAddress)//这里是蓝牙的mac地址
                            .build();
                    Log.i("TAG", "onActivityResult: 连接蓝牙" + id);
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                }
            }
        });
        // 将已配对的添加到adapter中
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                // Devices with no name or no address are skipped, since each row is shown as name
                // plus address and matched by address.
                if (TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress())) {
                } else {
                    BlueBean bean = new BlueBean();
                    bean.setName(device.getName() + "\n" + device.getAddress());
                    list.add(bean);
                }
            }
        } else {
            // With nothing paired, the list is reset to a single placeholder row, which the tap
            // handler ignores because its text is shorter than 17 characters.
            list.clear();
            BlueBean bean = new BlueBean();
            bean.setName("没有已配对设备");
            list.add(bean);
        }
        mDevicesArrayAdapter.setNewData(list);
    }

    /**
     * Backing list shared by getDeviceList and mFindBlueToothReceiver and handed to the adapter.
     * Each entry's name is device name, a newline, then MAC address.
     */
    List<BlueBean> list = new ArrayList<>();
    /**
     * 广播接收器，当远程蓝牙设备被发现时，会通过该广播进行回调
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 获得已经搜索到的蓝牙设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 搜索到的不是已经绑定的蓝牙设备
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // 显示在列表中
                    if (TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress())
                            || findPosition(list, device.getAddress()) >= 0) {
                    } else {
                        BlueBean bean = new BlueBean();
                        bean.setName(device.getName() + "\n" + device.getAddress());
                        list.add(bean);
                    }
                    // The adapter is refreshed with the whole list after each found report.
                    mDevicesArrayAdapter.replaceData(list);
                    mDevicesArrayAdapter.notifyDataSetChanged();
                }
            }
            // 搜索完成
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                setTitle("选择蓝牙设备");
            }
        }
    };

    private void discoveryDevice() {
        if (mBluetoothAdapter == null) {
            return;
        }
        // Any running scan is cancelled first, so this always starts a fresh discovery.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * Finds a device row by the address at the end of its name, since rows are stored as name plus
     * newline plus address. It returns the first matching index, or -1 when none matches or the
     * list is empty. For example, a row "Printer\nAA:BB:CC:DD:EE:FF" matches "AA:BB:CC:DD:EE:FF".
     */
    private int findPosition(List<BlueBean> beans, String address) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getName() != null && beans.get(i).getName().endsWith(address)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 打印数据
     */
    List<goodsBean> goodsList = new ArrayList<>();
    /**
     * One table row held as strings: product number, colour, size, count, unit price and subtotal.
     */
    private class goodsBean {
        private String id;
        private String color;
        private String size;
        private String num;
        private String price;
        private String all;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }
    }

    /**
     * Rows printed by sendLabel, one inner list of cell texts per line. It starts empty and is
     * replaced whole by each getDetails response.
     */
    List<List<String>> printRows = new ArrayList<>();

    /**
     * Holds a list of names.
     */
    private class goodsBeanX {
        private List<String> name;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }
    }

    /**
     * Holds a single name string.
     */
    private class goodsBeanY {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
