/*
 * Turns an HTTP response into the object a caller works with, chosen by an integer request id. The
 * body is read once as text and parsed into a JSONObject to get errcode and msg. Depending on the
 * id, the method then returns that JSONObject as is, returns msg, or binds the full body with Gson
 * onto one of the bean classes. Many ids also write a status flag into static fields of HomeAPI,
 * so a caller reads both the returned value and that flag after this call returns. This class
 * keeps no state of its own; all shared state it touches lives in HomeAPI.
 */
package com.rx.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.rx.bean.AllShengShiRslt;
import com.rx.bean.ErrorMsg;
import com.rx.bean.GzjllvResult;
import com.rx.bean.HylblvRslt;
import com.rx.bean.JbxxRslt;
import com.rx.bean.JltdjlRslt;
import com.rx.bean.JybjlvResult;
import com.rx.bean.LoginRslt;
import com.rx.bean.PzxxResult;
import com.rx.bean.QzyxRslt;
import com.rx.bean.RootAreaList;
import com.rx.bean.RztzRslt;
import com.rx.bean.RztzxqRslt;
import com.rx.bean.SyelvRslt;
import com.rx.bean.WqlvRslt;
import com.rx.bean.YzCode;
import com.rx.bean.ZwlblvRslt;
import com.rx.bean.ZwpjRsult;
import com.rx.bean.ZwxqlvRslt;
import com.rx.bean.ZwyqjlRslt;
import com.rx.qy.bean.QYDantiaozwRslt;
import com.rx.qy.bean.QYHydhRslt;
import com.rx.qy.bean.QYRztzRslt;
import com.rx.qy.bean.QYSyelvRslt;
import com.rx.qy.bean.QYTzxqRslt;
import com.rx.qy.bean.QYXXtzRslt;
import com.rx.qy.bean.QYYqmsRslt;
import com.rx.qy.bean.QYfblvRslt;
import com.rx.qy.bean.QyjbxxRslt;
import com.rx.tools.Tools;
import com.rx.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper; the whole mapping from id to result type and status flag lives in the switch
 * of getResponse.
 */
public class ApiResponseFactory {

    /**
     * Returns null when the body stream is null, when the id matches no case, or when the chosen
     * branch never assigns result_obj, such as a parse-only-on-success case meeting a non-zero
     * errcode. Otherwise the result is a bean, a String or the JSONObject itself, so callers must
     * cast according to the id they sent. A body that is not a JSON object, or that lacks errcode
     * or msg, throws JSONException before any HomeAPI flag is touched.
     */
    public static Object getResponse(Context context, int method_id, HttpResponse response) throws JSONException, IOException {
        // Utils.getInputStreamResponse supplies the body stream; only a null result from it is
        // handled here.
        InputStream is = Utils.getInputStreamResponse(response);
        Object result_obj = null;
        // Returning here skips the switch, so no HomeAPI flag changes and every flag keeps
        // whatever value an earlier call left in it.
        if (is == null) {
            return null;
        }
        // The whole body is kept as text because each bean is bound from the full document, not
        // from msg alone.
        String json_string = Utils.convertStreamToString(is);
        JSONObject json = new JSONObject(json_string);
        // errcode 0 is the only value treated as success; any other number takes the error branch
        // in the cases that check it.
        int errorcode = json.getInt("errcode");
        // msg is compared as text against fixed markers such as [], null, false or 操作成功 to tell an
        // empty answer, a bare acknowledgement and a data answer apart.
        String msg = json.getString("msg");
        // method_id selects how the response body is interpreted and which status flag in HomeAPI is set
        switch (method_id) {
            // The flag is written before parsing: isLogin becomes 0 when errcode is 0 and 1
            // otherwise, and the body is bound to LoginRslt on success or to ErrorMsg on failure.
            case 0:
                if (errorcode == 0) {
                    HomeAPI.isLogin=0;
                    result_obj = parserJsonResult(json_string, LoginRslt.class);
                } else {
                    HomeAPI.isLogin=1;
                    result_obj = parserJsonResult(json_string, ErrorMsg.class);
                }
                break;
            // Cases that bind straight to ErrorMsg ignore errcode, so the caller learns the
            // outcome from the parsed object rather than from a HomeAPI flag.
            case 1:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 2:
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            // Like cases 5 and 6, this binds to its bean whatever errcode is, so an error body is
            // still forced into RootAreaList.
            case 3:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, RootAreaList.class);
                break;
            // Parses only when errcode is 0; any other errcode returns null and sets no flag.
            // Cases 15, 16, 23, 28 and 49 follow the same pattern.
            case 4:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    result_obj = parserJsonResult(json_string, PzxxResult.class);
                }
                break;
            case 5:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, YzCode.class);
                break;
            case 6:
                result_obj = parserJsonResult(json_string, AllShengShiRslt.class);
                break;
            // Hands back the already-parsed JSONObject so the caller can read fields directly;
            // cases 20, 21, 44, 46 and 56 do the same.
            case 7:
                Log.d("action", "=" + method_id);
                result_obj = json;
                break;
            case 8:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            // Four-state flag scheme, shared by cases 10, 11, 13, 14 and 17: 0 for the empty
            // marker, 2 for the bare 操作成功 text, 1 when data is bound to the bean, and 3 when
            // errcode is non-zero, in which case msg itself is returned. Example: errcode 0 with
            // msg equal to the text null sets isJbxx to 0 and returns 暂无.
            case 9:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    // The marker tests run before the bean parse, so any msg other than the two
                    // markers falls through to Gson. That parse returns null if the body cannot be
                    // bound, even though isJbxx is already 1.
                    if (msg.equals("null")) {
                        HomeAPI.isJbxx = 0;
                        result_obj = "暂无";
                    } else if (msg.equals("操作成功")) {
                        HomeAPI.isJbxx = 2;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isJbxx = 1;
                        result_obj = parserJsonResult(json_string, JbxxRslt.class);
                    }
                } else {
                    HomeAPI.isJbxx = 3;
                    result_obj = msg;
                }
                break;
            // Example: errcode 0 with msg [] sets isCxJybjlv to 0 and returns the placeholder
            // string 123. Errcode 5 with msg x sets isCxJybjlv to 3 and returns x.
            case 10:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isCxJybjlv = 0;
                        result_obj = "123";
                    } else if (msg.equals("操作成功")) {
                        HomeAPI.isCxJybjlv = 2;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isCxJybjlv = 1;
                        result_obj = parserJsonResult(json_string, JybjlvResult.class);
                    }
                } else {
                    HomeAPI.isCxJybjlv = 3;
                    result_obj = msg;
                }
                break;
            // Same layout and bean class as case 10, but it writes isCxJybj instead of isCxJybjlv,
            // so the two ids keep separate flags.
            case 11:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isCxJybj = 0;
                        result_obj = "123";
                    } else if (msg.equals("操作成功")) {
                        HomeAPI.isCxJybj = 2;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isCxJybj = 1;
                        result_obj = parserJsonResult(json_string, JybjlvResult.class);
                    }
                } else {
                    HomeAPI.isCxJybj = 3;
                    result_obj = msg;
                }
                break;
            case 12:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            // Here the empty marker is the text false rather than [], and it still returns the
            // placeholder 123.
            case 13:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("false")) {
                        HomeAPI.isZwpj = 0;
                        result_obj = "123";
                    } else if (msg.equals("操作成功")) {
                        HomeAPI.isZwpj = 2;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isZwpj = 1;
                        result_obj = parserJsonResult(json_string, ZwpjRsult.class);
                    }
                } else {
                    HomeAPI.isZwpj = 3;
                    result_obj = msg;
                }
                break;
            // Same scheme as case 9, using GzjllvResult; case 17 repeats it with the same bean but
            // writes isCxGzjl.
            case 14:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isCxGzjllv = 0;
                        result_obj = "123";
                    } else if (msg.equals("操作成功")) {
                        HomeAPI.isCxGzjllv = 2;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isCxGzjllv = 1;
                        result_obj = parserJsonResult(json_string, GzjllvResult.class);
                    }
                } else {
                    HomeAPI.isCxGzjllv = 3;
                    result_obj = msg;
                }
                break;
            case 15:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    result_obj = parserJsonResult(json_string, HylblvRslt.class);
                }
                break;
            case 16:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    result_obj = parserJsonResult(json_string, ZwlblvRslt.class);
                }
                break;
            case 17:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isCxGzjl = 0;
                        result_obj = "123";
                    } else if (msg.equals("操作成功")) {
                        HomeAPI.isCxGzjl = 2;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isCxGzjl = 1;
                        result_obj = parserJsonResult(json_string, GzjllvResult.class);
                    }
                } else {
                    HomeAPI.isCxGzjl = 3;
                    result_obj = msg;
                }

                break;
            case 18:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            // The numbering differs from case 9: 1 for 操作成功, 0 for the text null, 2 for bound data
            // and 3 for a non-zero errcode. Case 34 uses the same numbers, with [] as its empty
            // marker.
            case 19:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("操作成功")) {
                        HomeAPI.isQzyx = 1;
                        result_obj = "操作成功";
                    } else if (msg.equals("null")) {
                        HomeAPI.isQzyx = 0;
                        result_obj = "空";
                    } else {
                        HomeAPI.isQzyx = 2;
                        result_obj = parserJsonResult(json_string, QzyxRslt.class);
                    }
                } else {
                    HomeAPI.isQzyx = 3;
                    result_obj = msg;
                }
                break;
            case 20:
                Log.d("action", "=" + method_id);
                result_obj = json;
                break;
            case 21:
                Log.d("action", "=" + method_id);
                result_obj = json;
                break;
            // Three-state scheme, shared by cases 25, 26, 31, 36, 43, 45, 47, 52 and 55: 0 for msg
            // equal to [], 1 for data bound to the bean, and 2 for a non-zero errcode, with msg
            // returned. There is no 操作成功 check, so that text goes to the bean parse.
            case 22:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isGrzgz = 0;
                        result_obj = "123";
                    } else {
                        HomeAPI.isGrzgz = 1;
                        result_obj = parserJsonResult(json_string, SyelvRslt.class);
                    }
                } else {
                    HomeAPI.isGrzgz = 2;
                    result_obj = msg;
                }
                break;
            case 23:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    result_obj = parserJsonResult(json_string, ZwxqlvRslt.class);
                }
                break;
            case 24:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 25:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isTdjl = 0;
                        // The empty placeholder differs by id (123, kong or 空), so a caller must
                        // compare against the string its own id returns.
                        result_obj = "kong";
                    } else {
                        HomeAPI.isTdjl = 1;
                        result_obj = parserJsonResult(json_string, JltdjlRslt.class);
                    }
                } else {
                    HomeAPI.isTdjl = 2;
                    result_obj = msg;
                }
                break;
            case 26:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isRztz = 0;
                        result_obj = "kong";
                    } else {
                        HomeAPI.isRztz = 1;
                        result_obj = parserJsonResult(json_string, RztzRslt.class);
                    }
                } else {
                    HomeAPI.isRztz = 2;
                    result_obj = msg;
                }
                break;
            // Tools.getJSONType classifies msg, and isZwyqType records the class. Only class 2
            // goes on to the choice between [] and the bean and sets isZwyq. For class 1, or any
            // other value, result_obj stays null and isZwyq keeps its earlier value. A non-zero
            // errcode sets isZwyq to 2 without touching isZwyqType.
            case 27:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (Tools.getJSONType(msg) == 1) {
                        HomeAPI.isZwyqType = 1;
                    } else if (Tools.getJSONType(msg) == 2) {
                        HomeAPI.isZwyqType = 2;
                        if (msg.equals("[]")) {
                            HomeAPI.isZwyq = 0;
                            result_obj = "kong";
                        } else {
                            HomeAPI.isZwyq = 1;
                            result_obj = parserJsonResult(json_string,
                                    ZwyqjlRslt.class);
                        }
                    }
                } else {
                    HomeAPI.isZwyq = 2;
                    result_obj = msg;
                }
                break;
            case 28:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    result_obj = parserJsonResult(json_string, RztzxqRslt.class);
                }
                break;
            case 29:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 30:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 31:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isWqgl = 0;
                        result_obj = "kong";
                    } else {
                        HomeAPI.isWqgl = 1;
                        result_obj = parserJsonResult(json_string, WqlvRslt.class);
                    }
                } else {
                    HomeAPI.isWqgl = 2;
                    result_obj = msg;
                }
                break;
            case 32:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 33:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 34:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isQyjbxx = 0;
                        result_obj = "空";
                    } else if (msg.equals("操作成功")) {
                        HomeAPI.isQyjbxx = 1;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isQyjbxx = 2;
                        result_obj = parserJsonResult(json_string, QyjbxxRslt.class);
                    }
                } else {
                    HomeAPI.isQyjbxx = 3;
                    result_obj = msg;
                }
                break;
            case 35:
                Log.d("action", "=" + method_id);

                break;
            case 36:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isQyfblv = 0;
                        result_obj = "空";
                    } else {
                        HomeAPI.isQyfblv = 1;
                        result_obj = parserJsonResult(json_string, QYfblvRslt.class);
                    }
                } else {
                    HomeAPI.isQyfblv = 2;
                    result_obj = msg;
                }
                break;
            case 37:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isQyxfb = 0;
                        result_obj = "空";
                    } else if (msg.equals("操作成功")) {
                        HomeAPI.isQyxfb = 1;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isQyxfb = 2;
                    }
                } else {
                    HomeAPI.isQyxfb = 3;
                    result_obj = msg;
                }
                break;
            // Two-way split on success: 0 for the bare 操作成功 text, 1 for any other msg bound to
            // QYDantiaozwRslt, and 2 when errcode is non-zero, with msg returned.
            case 38:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("操作成功")) {
                        HomeAPI.isQyxdtzw = 0;
                        result_obj = "操作成功";
                    } else {
                        HomeAPI.isQyxdtzw = 1;
                        result_obj = parserJsonResult(json_string, QYDantiaozwRslt.class);
                    }
                } else {
                    HomeAPI.isQyxdtzw = 2;
                    result_obj = msg;
                }
                break;
            case 39:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 40:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 41:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 42:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 43:
                Log.d("action", "=" + method_id);
                // Example: errcode 0 with msg [] sets isQyzrc to 0 and returns 123, not the 空
                // returned by the neighbouring company cases.
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isQyzrc = 0;
                        result_obj = "123";
                    } else {
                        HomeAPI.isQyzrc = 1;
                        result_obj = parserJsonResult(json_string, QYSyelvRslt.class);
                    }
                } else {
                    HomeAPI.isQyzrc = 2;
                    result_obj = msg;
                }
                break;
            case 44:
                Log.d("action", "=" + method_id);
                result_obj = json;
                break;
            case 45:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isQyrztz = 0;
                        result_obj = "空";
                    } else {
                        HomeAPI.isQyrztz = 1;
                        result_obj = parserJsonResult(json_string, QYRztzRslt.class);
                    }
                } else {
                    HomeAPI.isQyrztz = 2;
                    result_obj = msg;
                }
                break;
            case 46:
                Log.d("action", "=" + method_id);
                result_obj = json;
                break;
            case 47:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isQyxxtz = 0;
                        result_obj = "空";
                    } else {
                        HomeAPI.isQyxxtz = 1;
                        result_obj = parserJsonResult(json_string, QYXXtzRslt.class);
                    }
                } else {
                    HomeAPI.isQyxxtz = 2;
                    result_obj = msg;
                }
                break;
            case 48:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 49:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    result_obj = parserJsonResult(json_string, QYTzxqRslt.class);
                }
                break;
            case 50:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 51:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 52:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isQyyqms = 0;
                        result_obj = "空";
                    } else {
                        HomeAPI.isQyyqms = 1;
                        result_obj = parserJsonResult(json_string, QYYqmsRslt.class);
                    }
                } else {
                    HomeAPI.isQyyqms = 2;
                    result_obj = msg;
                }
                break;
            // Returns msg as plain text whatever errcode is, so success and failure can be told
            // apart only from that text.
            case 53:
                Log.d("action", "=" + method_id);
                result_obj = msg;
                break;
            case 54:
                Log.d("action", "=" + method_id);
                result_obj = parserJsonResult(json_string, ErrorMsg.class);
                break;
            case 55:
                Log.d("action", "=" + method_id);
                if (errorcode == 0) {
                    if (msg.equals("[]")) {
                        HomeAPI.isQyhydh = 0;
                        result_obj = "空";
                    } else {
                        HomeAPI.isQyhydh = 1;
                        result_obj = parserJsonResult(json_string, QYHydhRslt.class);
                    }
                } else {
                    HomeAPI.isQyhydh = 2;
                    result_obj = msg;
                }
                break;
            case 56:
                Log.d("action", "=" + method_id);
                result_obj = json;
                break;
        }

        // Any HomeAPI flag set above is already visible to other readers by the time this value
        // reaches the caller.
        return result_obj;
    }

    /**
     * Binds the full body onto class c with Gson. A null json returns null at once. Any exception
     * during binding is caught and logged, so a malformed or mismatched body yields null instead
     * of propagating out of getResponse.
     */
    private static <T> T parserJsonResult(String json, Class<T> c) {
        if (json == null)
            return null;
        T result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, c);
        } catch (Exception e) {
            Log.i("gson解析错误", e.getMessage());
        }
        // Logs the bound object's toString, or the text null when binding failed or the body
        // itself was JSON null.
        Log.i("解析返回的类", String.valueOf(result));
        return result;
    }


}
