/*
 * Calls presenter methods directly and checks their answers. Each presenter is built with the
 * shared callback, which files a success object or a failure throwable under its request code in
 * answers. answer(code) waits for that key and removes it, so the same code can be awaited again,
 * as the login and message-list tests do. ok(code) also asserts isSuccess, using the bean's
 * message as the failure text. Results are cross-checked against the backend's tables, and the
 * last test overrides post to capture the RequestParams without sending a request.
 */
package com.dalvirex.yizufang.pre;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.bean.HuoquziliaoBean;
import com.dalvirex.yizufang.bean.LoginBean;
import com.dalvirex.yizufang.bean.XTXXListBean;
import com.dalvirex.yizufang.inter.ReturnCode;

import org.junit.Test;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The presenters' calls against the backend stand-in: each answer reaches the callback as its bean. */
public class PresenterTest extends AppTest {

    /**
     * Keyed by request code. A second answer under the same code replaces the first if it has not
     * been taken yet.
     */
    private final Map<Integer, Object> answers = new HashMap<>();
    private final GActivityCallback callback = new GActivityCallback() {
        @Override
        public void success(Object obj, int requestCode) {
            answers.put(requestCode, obj);
        }

        @Override
        public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
            // Failures share the same key, so answer can return a Throwable. Casting that to a
            // bean in ok then throws ClassCastException.
            answers.put(requestCode, ex);
        }
    };

    @SuppressWarnings("unchecked")
    private <T> T answer(int code) {
        waitFor(() -> answers.containsKey(code));
        // Removing the entry lets a later call with the same code be awaited again.
        return (T) answers.remove(code);
    }

    private <T extends BaseBean> T ok(int code) {
        T bean = answer(code);
        assertTrue(bean.getMsg(), bean.isSuccess());
        return bean;
    }

    // LoginPre

    @Test
    public void registerWithTheEmailCodeThenLogIn() {
        LoginPre pre = new LoginPre(callback);
        pre.getYzm("new@example.com", "1");
        ok(ReturnCode.Url_Yanzhengma);
        List<Map<String, Object>> codes = backend.table("code");
        // Uses the newest row in "code" as the verification code just sent to this email.
        pre.getzhuce("new@example.com", (String) codes.get(codes.size() - 1).get("code"), "secret");
        ok(ReturnCode.Url_Zhuce);
        pre.getlogin("new@example.com", "secret", "d1", "robolectric", "host");
        LoginBean login = ok(ReturnCode.Url_Login);
        assertFalse(login.getResult().getAccess_id().isEmpty());
        // The nickname defaults to the part of the email before '@', here "new".
        assertEquals("new", login.getResult().getNickName());

        pre.getlogin("new@example.com", "wrong", "d1", "robolectric", "host");
        // A wrong password still arrives through success, as a bean whose isSuccess is false, so
        // answer is used here instead of ok.
        BaseBean refused = answer(ReturnCode.Url_Login);
        assertFalse(refused.isSuccess());
        assertEquals("邮箱或密码错误", refused.getMsg());
    }

    // HaiwaiPre

    @Test
    public void commentIsPostedListedAndDeleted() {
        String access = loginAs("talk@example.com");
        HaiwaiPre pre = new HaiwaiPre(callback);
        pre.setlistguanshuipinglun("7", access, "房子不错");
        ok(ReturnCode.Url_Pinglun);
        Map<String, Object> comment = backend.table("comment").get(0);
        assertEquals("房子不错", comment.get("content"));
        pre.getmypinglunlist(access, 1, "10");
        ok(ReturnCode.Url_GetmypinglunList);
        // Deletes by the id the backend gave the comment, after which the "comment" table must be
        // empty.
        pre.setdeletepinglun(access, (String) comment.get("id"));
        ok(ReturnCode.Url_Deletepinglun);
        assertTrue(backend.table("comment").isEmpty());
    }

    // UserSq

    @Test
    public void profileUpdateShowsInTheMemberInfo() throws IOException {
        String access = loginAs("me@example.com");
        // A three-byte temporary file is enough to act as the uploaded head image.
        File head = File.createTempFile("head", ".jpg");
        try (FileOutputStream out = new FileOutputStream(head)) {
            out.write(new byte[]{1, 2, 3});
        }
        UserSq pre = new UserSq(callback);
        pre.getxiugaiziliao(access, head.getPath(), "新名字", "1", "张三", "0400000000", "1", "E123", "", "", "");
        ok(ReturnCode.Url_Xiugaiziliao);
        pre.getyonghuxinxi(access);
        HuoquziliaoBean.ResultBean info = this.<HuoquziliaoBean>ok(ReturnCode.Url_Huoquziliao).getResult();
        assertEquals("新名字", info.getNickName());
        assertEquals("张三", backend.table("member").get(0).get("realName"));
        // The head image path must start with "Public/upload/", showing the file was stored on
        // upload.
        assertTrue("uploaded head image: " + info.getHeadImage(), info.getHeadImage().startsWith("Public/upload/"));
    }

    // MainPre

    @Test
    public void tenantIsAddedListedAndDeleted() {
        String access = loginAs("stay@example.com");
        MainPre pre = new MainPre(callback);
        pre.getaddruzhuren(access, "李四", "1", "0400111222", "P1234", "");
        ok(ReturnCode.Url_Addruzhuren);
        pre.getruzhurenlist(access);
        ok(ReturnCode.Url_RuzhurenList);
        Map<String, Object> tenant = backend.table("tenant").get(0);
        assertEquals("李四", tenant.get("name"));
        pre.deleteruzhuren(access, (String) tenant.get("id"));
        ok(ReturnCode.Url_Deleteruzhuren);
        assertTrue(backend.table("tenant").isEmpty());
    }

    @Test
    public void bedOrderIsMadeAndNoticed() {
        String access = loginAs("bed@example.com");
        MainPre pre = new MainPre(callback);
        pre.creatorder(access, "5", "2024-03-01", "2024-03-03", "2", "", "0400111222");
        ok(ReturnCode.Url_Createorder);
        assertEquals("5", backend.table("order").get(0).get("houseBedId"));
        pre.getMyMsgList(access, 1, 10, "1");
        XTXXListBean.ResultBean notice = this.<XTXXListBean>ok(ReturnCode.getMyMsgList).getResult().get(0);
        // The first notice in the result must name the new order's orderSn and count as unread.
        assertTrue(notice.getContent().contains((String) backend.table("order").get(0).get("orderSn")));
        assertEquals(1, notice.getUnRead());
        // Repeating the query returns unRead 0, because the first read marked the notice read.
        pre.getMyMsgList(access, 1, 10, "1");
        assertEquals(0, this.<XTXXListBean>ok(ReturnCode.getMyMsgList).getResult().get(0).getUnRead());
    }

    // FabucenterPre

    @Test
    public void refreshingAListingSendsTheTypeItIsGiven() {
        RequestParams[] sent = new RequestParams[1];
        // An anonymous subclass overrides post, so no request goes out and the params land in the
        // one-element array.
        new FabucenterPre(callback) {
            @Override
            public void post(RequestParams params, int requestCode, Class<?> beanClass) {
                sent[0] = params;
            }
        }.refreshHouseOwner("a1", "h1", "1");
        // The "type" parameter must equal the third argument, "1".
        assertEquals("1", sent[0].getParams("type").get(0).value);
    }
}
