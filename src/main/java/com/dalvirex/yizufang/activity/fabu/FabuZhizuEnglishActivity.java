/*
 * Collects a rental listing through text fields, pickers and counters, then saves it as a draft or
 * submits it through FabucenterPre. Loading starts in initData with the option lists and the
 * country list; every reply, whatever its request, lands in success and is sorted by request code.
 * Location is a cascade: picking a country clears province and city, the province list is fetched
 * for the chosen country id, and the city list for the chosen province id, each shown as a dialog
 * when its reply arrives. A typed street address is searched, a chosen result is geocoded, and the
 * returned coordinates are held until submission. Draft saving sends without checks; publishing
 * first validates the required fields.
 */
package com.dalvirex.yizufang.activity.fabu;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.FabuzhizuBean;
import com.dalvirex.yizufang.bean.GuojiaBean;
import com.dalvirex.yizufang.bean.LatBean;
import com.dalvirex.yizufang.bean.SearchAddressListBean;
import com.dalvirex.yizufang.bean.ShengzhouBean;
import com.dalvirex.yizufang.bean.ShiBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.yizufang.pre.FabucenterPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布租房信息
 */
public class FabuZhizuEnglishActivity extends YizufangActivity {

    ImageView iv_zhizu;
    TextView chuzuText;
    EditText fangyuanEdit;
    TextView guojiaText;
    TextView zhoushengText;
    TextView cityText;
    EditText jiedaoText;
    EditText gongyuEdit;
    TextView fwleixingText;
    TextView startTime;
    TextView endTime;
    EditText zujinText;
    TextView qitaPrice;
    TextView faburenText;
    EditText userName;
    EditText phoneEdit;
    EditText weixinEdit;
    EditText youxiangEdit;
    TextView woshiText;
    TextView wsjNumber;
    TextView tv_rmb;
    TextView tv_zhou;
    RelativeLayout rl_address;
    ListView lv_address;
    TextView woMinBtn;
    TextView woMaxBtn;
    TextView weiMinBtn;
    TextView weiMaxBtn;
    LinearLayout llRmb;
    TextView zhouText;
    TextView quedingBtn;

    FabucenterPre fabucenterPre;
    ArrayList<String> pathList = new ArrayList<>();
    /**
     * Option lists from the server; stays null until the Url_Zhizuxinxi reply succeeds, and xuanze
     * does nothing while it is null.
     */
    FabuzhizuBean.ResultBean xinxi;
    List<GuojiaBean.ResultBean> guojiaList = new ArrayList<>();
    List<SearchAddressListBean.ResultBean> addressList = new ArrayList<>();

    /**
     * Names are what the form shows; the ids drive the next level of the cascade and are sent
     * alongside the names.
     */
    String nation = "", nationId = "", province = "", provinceId = "", city = "", cityId = "";
    /**
     * Set only from a geocoding reply and cleared whenever a new address is picked, so they may be
     * empty at submission.
     */
    String longitude = "", latitude = "";
    /**
     * Hold the display names chosen in the pickers; moneyType and moneyUnit are preset to the
     * first server option when the option reply arrives.
     */
    String rentType = "", houseType = "", publisherType = "", moneyType = "", moneyUnit = "";
    /**
     * Bedroom and bathroom counts start at 1 and are sent as strings.
     */
    int woshi = 1;
    int weishengjian = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_zhizu_english;
    }

    @Override
    public void initView() {
        setTitleText("发布租房");
        ((TextView) findViewById(R.id.common_right_title)).setText("保存草稿");
        // Shows the starting counts before any click.
        woshiText.setText(woshi + "");
        wsjNumber.setText(weishengjian + "");
        // Picking a search result replaces the street text, hides the list and clears the old
        // coordinates before geocoding, so submitting before the reply sends empty coordinates.
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String address = addressList.get(position).getAddress();
                jiedaoText.setText(address);
                lv_address.setVisibility(View.GONE);
                longitude = "";
                latitude = "";
                // The reply arrives as Url_GetMapLatAndLnga in success.
                fabucenterPre.getMapLatAndLng1(address);
            }
        });
        // The listener above only reads fabucenterPre when an item is clicked, so creating it
        // afterwards here is early enough.
        fabucenterPre = new FabucenterPre(this);
    }

    @Override
    public void initData() {
        // The empty first entry is the album placeholder; real photos start at index 1.
        pathList.add("");
        // The two requests run in parallel; their replies reach success under Url_Zhizuxinxi and
        // Url_Guojia, in whichever order they arrive.
        fabucenterPre.getzhizuxinxi();
        fabucenterPre.getguojia();
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_zhizu:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                Intent intent = new Intent(this, AlbumPhotoBaseActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
                break;
            case R.id.guojiaText:
                // Built from whatever guojiaList holds at click time, so before the country reply
                // arrives the dialog has no items.
                List<String> names = new ArrayList<>();
                for (GuojiaBean.ResultBean b : guojiaList) {
                    names.add(b.getName());
                }
                showItems("选择国家", names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes guojiaList directly because the names were added in the
                        // same order.
                        nation = guojiaList.get(which).getName();
                        nationId = guojiaList.get(which).getId();
                        guojiaText.setText(nation);
                        // Province and city belong to the old country, so they are cleared
                        // together with their ids and labels.
                        province = provinceId = city = cityId = "";
                        zhoushengText.setText("");
                        cityText.setText("");
                    }
                });
                break;
            case R.id.zhoushengText:
                // The province list can only be fetched for a chosen country id; the dialog opens
                // later, when the Url_Shengzhou reply arrives.
                if ("".equals(nationId)) {
                    UIUtils.showToastSafe("请先选择国家");
                } else {
                    fabucenterPre.getshengzhou(nationId);
                }
                break;
            case R.id.cityText:
                // Same rule one level down: cities need a chosen province id, and their dialog
                // opens on the Url_Shi reply.
                if ("".equals(provinceId)) {
                    UIUtils.showToastSafe("请先选择州/省");
                } else {
                    fabucenterPre.getshi(provinceId);
                }
                break;
            case R.id.chuzuText:
            case R.id.fwleixingText:
            case R.id.faburenText:
            case R.id.qitaPrice:
            // All five pickers share xuanze, which picks the option list by view id; ll_rmb falls
            // through to its last branch, the money types.
            case R.id.ll_rmb:
                xuanze(v.getId());
                break;
            case R.id.startTime:
            case R.id.endTime:
                // Both date fields share this code; the clicked view itself is the one that
                // receives the date.
                final TextView time = (TextView) v;
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month 2 and day 5 give the text
                        // ending -03-05.
                        time.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.woMinBtn:
                // Counts never go below 0 and have no upper limit; from 1, two minus clicks give 0
                // and then stay at 0.
                if (woshi > 0) {
                    woshi--;
                }
                woshiText.setText(woshi + "");
                break;
            case R.id.woMaxBtn:
                woshi++;
                woshiText.setText(woshi + "");
                break;
            case R.id.weiMinBtn:
                if (weishengjian > 0) {
                    weishengjian--;
                }
                wsjNumber.setText(weishengjian + "");
                break;
            case R.id.weiMaxBtn:
                weishengjian++;
                wsjNumber.setText(weishengjian + "");
                break;
            case R.id.jiedaoBtn:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Only hides the keyboard; the address search itself is started from
                // toSelectAddress.
                imm.hideSoftInputFromWindow(jiedaoText.getWindowToken(), 0);
                break;
            case R.id.common_right_title:
                // A draft is saved with whatever is filled in, with no checks; the reply is
                // handled as Url_Savezhizu.
                showDialog("保存中...");
                fabucenterPre.saveHouseOwner(SharePreferenceUtil.getSharedStringData(this, "access_id"), pathList, rentType, text(fangyuanEdit),
                        nation, province, city, "", text(jiedaoText), longitude, latitude, houseType, woshi + "", weishengjian + "",
                        text(startTime), text(endTime), text(zujinText), moneyType, moneyUnit, "", publisherType, text(userName),
                        text(phoneEdit), text(weixinEdit), text(youxiangEdit), "", "", text(gongyuEdit), "", nationId, provinceId, cityId, "");
                break;
            case R.id.quedingBtn:
                // Checks run in this order and only the first missing field is reported;
                // coordinates, dates, counts and picker values are not required.
                if ("".equals(text(fangyuanEdit))) {
                    UIUtils.showToastSafe("请输入房源标题");
                } else if ("".equals(nation) || "".equals(province) || "".equals(city)) {
                    UIUtils.showToastSafe("请选择国家、州/省和城市");
                } else if ("".equals(text(jiedaoText))) {
                    UIUtils.showToastSafe("请输入地址");
                } else if ("".equals(text(zujinText))) {
                    UIUtils.showToastSafe("请输入租金");
                } else if ("".equals(text(userName))) {
                    UIUtils.showToastSafe("请输入联系人");
                } else if ("".equals(text(phoneEdit))) {
                    UIUtils.showToastSafe("请输入联系电话");
                } else {
                    showDialog("发布中...");
                    // Sends the same fields as the draft save, but the reply is handled as
                    // Url_Tijiaozhizu.
                    fabucenterPre.tijiaoHouseOwner(SharePreferenceUtil.getSharedStringData(this, "access_id"), pathList, rentType, text(fangyuanEdit),
                            nation, province, city, "", text(jiedaoText), longitude, latitude, houseType, woshi + "", weishengjian + "",
                            text(startTime), text(endTime), text(zujinText), moneyType, moneyUnit, "", publisherType, text(userName),
                            text(phoneEdit), text(weixinEdit), text(youxiangEdit), "", "", text(gongyuEdit), "", nationId, provinceId, cityId, "");
                }
                break;
        }
    }

    /**
     * Calls toSelectAddress and adds nothing else.
     */
    void toSelectaddress() {
        toSelectAddress();
    }

    void toSelectAddress() {
        // The search needs a non-blank street text; results arrive in success as
        // Url_GetMapReturnInfoList.
        if ("".equals(text(jiedaoText))) {
            UIUtils.showToastSafe("请输入地址");
        } else {
            fabucenterPre.getMapReturnInfoList(text(jiedaoText));
        }
    }

    /**
     * Every form value is read trimmed through this helper, so a field of spaces counts as empty.
     */
    private String text(TextView v) {
        return v.getText().toString().trim();
    }

    private void showItems(String title, List<String> names, DialogInterface.OnClickListener listener) {
        // The listener's which is the position in names, so callers must build names in the same
        // order as the list they index.
        new AlertDialog.Builder(this).setTitle(title).setItems(names.toArray(new String[0]), listener).show();
    }

    // 出租方式、房屋类型、发布人、计价单位、币种
    private void xuanze(final int id) {
        // Before the option lists arrive, tapping a picker does nothing and shows no message.
        if (xinxi == null) {
            return;
        }
        // The final else covers both the money-type picker and any other id passed in.
        final List<FabuzhizuBean.ResultBean.ItemBean> items;
        if (id == R.id.chuzuText) {
            items = xinxi.getRentTypeList();
        } else if (id == R.id.fwleixingText) {
            items = xinxi.getHouseTypeList();
        } else if (id == R.id.faburenText) {
            items = xinxi.getPublisherTypeList();
        } else if (id == R.id.qitaPrice) {
            items = xinxi.getMoneyUnitList();
        } else {
            items = xinxi.getMoneyTypeList();
        }
        List<String> names = new ArrayList<>();
        for (FabuzhizuBean.ResultBean.ItemBean b : items) {
            names.add(b.getName());
        }
        showItems("请选择", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen display name, not an id, is what gets stored and later sent.
                String name = items.get(which).getName();
                if (id == R.id.chuzuText) {
                    rentType = name;
                    chuzuText.setText(name);
                } else if (id == R.id.fwleixingText) {
                    houseType = name;
                    fwleixingText.setText(name);
                } else if (id == R.id.faburenText) {
                    publisherType = name;
                    faburenText.setText(name);
                } else if (id == R.id.qitaPrice) {
                    moneyUnit = name;
                    // The chosen unit appears in two places: after the price with a leading slash,
                    // and on its own.
                    tv_zhou.setText("/" + name);
                    zhouText.setText(name);
                } else {
                    moneyType = name;
                    tv_rmb.setText(name);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same rule as the photo picker elsewhere: only request 100 with result 111 replaces the
        // list, and the preview shows index 1, the first real photo.
        if (requestCode == 100 && resultCode == 111) {
            pathList.clear();
            pathList.addAll(data.getStringArrayListExtra("list"));
            if (pathList.size() > 1) {
                iv_zhizu.setImageBitmap(BitmapFactory.decodeFile(pathList.get(1)));
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Called for every reply, including requests that opened no dialog.
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_Zhizuxinxi:
                FabuzhizuBean fabuzhizuBean = (FabuzhizuBean) obj;
                if (fabuzhizuBean.isSuccess()) {
                    xinxi = fabuzhizuBean.getResult();
                    // Presets currency and unit to the first server option, so a listing always
                    // sends them once the options have loaded.
                    if (xinxi.getMoneyTypeList().size() > 0) {
                        moneyType = xinxi.getMoneyTypeList().get(0).getName();
                        tv_rmb.setText(moneyType);
                    }
                    if (xinxi.getMoneyUnitList().size() > 0) {
                        moneyUnit = xinxi.getMoneyUnitList().get(0).getName();
                        tv_zhou.setText("/" + moneyUnit);
                        zhouText.setText(moneyUnit);
                    }
                }
                break;
            case ReturnCode.Url_Guojia:
                GuojiaBean guojiaBean = (GuojiaBean) obj;
                if (guojiaBean.isSuccess()) {
                    // On a failed reply the previous country list is kept, and it starts empty.
                    guojiaList = guojiaBean.getResult();
                }
                break;
            case ReturnCode.Url_Shengzhou:
                // Final so the dialog listener can read the same result list the names were built
                // from.
                final ShengzhouBean shengzhouBean = (ShengzhouBean) obj;
                if (shengzhouBean.isSuccess()) {
                    List<String> names = new ArrayList<>();
                    for (ShengzhouBean.ResultBean b : shengzhouBean.getResult()) {
                        names.add(b.getName());
                    }
                    showItems("选择州/省", names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A new province clears the city, since cities belong to the old
                            // province.
                            province = shengzhouBean.getResult().get(which).getName();
                            provinceId = shengzhouBean.getResult().get(which).getId();
                            zhoushengText.setText(province);
                            city = cityId = "";
                            cityText.setText("");
                        }
                    });
                }
                break;
            case ReturnCode.Url_Shi:
                final ShiBean shiBean = (ShiBean) obj;
                if (shiBean.isSuccess()) {
                    List<String> names = new ArrayList<>();
                    for (ShiBean.ResultBean b : shiBean.getResult()) {
                        names.add(b.getName());
                    }
                    showItems("选择城市", names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            city = shiBean.getResult().get(which).getName();
                            cityId = shiBean.getResult().get(which).getId();
                            cityText.setText(city);
                        }
                    });
                }
                break;
            case ReturnCode.Url_GetMapReturnInfoList:
                SearchAddressListBean addressBean = (SearchAddressListBean) obj;
                // A failed or empty search shows a toast and keeps the old list and results;
                // otherwise addressList is replaced so click positions match the rows shown.
                if (addressBean.isSuccess() && addressBean.getResult().size() > 0) {
                    addressList = addressBean.getResult();
                    List<String> names = new ArrayList<>();
                    for (SearchAddressListBean.ResultBean b : addressList) {
                        // Each row shows name and address on two lines, but a click uses only the
                        // address.
                        names.add(b.getName() + "\n" + b.getAddress());
                    }
                    lv_address.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                    lv_address.setVisibility(View.VISIBLE);
                } else {
                    UIUtils.showToastSafe("未找到该地址");
                }
                break;
            case ReturnCode.Url_GetMapLatAndLnga:
                LatBean latBean = (LatBean) obj;
                // Takes the first geocoding result only; with none, the coordinates stay empty as
                // the item click left them.
                if (latBean.isSuccess() && latBean.getResult().getResults().size() > 0) {
                    LatBean.ResultBean.ResultsBean.GeometryBean.LocationBean location = latBean.getResult().getResults().get(0).getGeometry().getLocation();
                    latitude = location.getLat() + "";
                    longitude = location.getLng() + "";
                }
                break;
            case ReturnCode.Url_Savezhizu:
                BaseBean caogao = (BaseBean) obj;
                if (caogao.isSuccess()) {
                    UIUtils.showToastSafe("保存草稿成功");
                    // A saved draft closes the screen without the refresh broadcast or a result
                    // code.
                    finish();
                } else {
                    UIUtils.showToastSafe(caogao.getMsg());
                }
                break;
            case ReturnCode.Url_Tijiaozhizu:
                BaseBean fabu = (BaseBean) obj;
                if (fabu.isSuccess()) {
                    UIUtils.showToastSafe("发布成功");
                    // A published listing broadcasts fabushuaxin1 and returns RESULT_OK to the
                    // caller before closing.
                    sendBroadcast(new Intent("fabushuaxin1"));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    UIUtils.showToastSafe(fabu.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Every failure, including cancellation, shows the same network toast.
        UIUtils.showToastSafe("网络异常，请稍后重试");
    }
}
