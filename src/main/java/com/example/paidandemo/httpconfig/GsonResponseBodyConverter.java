/*
 * Turns a server reply shaped as code, msg and data into the requested type. It reads the whole
 * body as text, checks the envelope, then converts data either directly into a boxed scalar or
 * through Gson. Any failure is raised as ApiException, with code 202 for malformed JSON or a
 * missing code or msg.
 */
package com.example.paidandemo.httpconfig;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

final class GsonResponseBodyConverter<T> extends BaseGsonConverter<T> {
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, Type type) {
        super(type, $Gson$Types.getRawType(type));
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the body fully and closes it, so the body can be read only once.
        String response = value.string();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            // msg 必须存在，否则按解析异常处理
            jsonObject.getString("msg");
            if (code != Constants.SUCCESS) {
                throw new ApiException(code, "数据异常");
            }
            // isNull is true both for a missing data key and for an explicit JSON null.
            if (jsonObject.isNull("data")) {
                throw new ApiException(code, "数据为空");
            }
            // 获取data
            Object data = jsonObject.get("data");
            // 判断data是否为空
            if (isEmptyJSON(data)) {
                // Only an empty object is rejected here; an empty array passes on to conversion.
                throw new ApiException(code, "暂无数据");
            }
            //对于封装 基本类型 的处理方法
            // 当字段只有boolean时，为了系统方便 统一使用Boolean来进行封装 实例 code、msg
            // 因此此处对于基本类型 特别处理
            T baseV = convertBaseType(data, rawType);
            if (baseV != null) {
                return baseV;
            }

            T realV = gson.fromJson(data.toString(), type);
            if (realV != null) return realV;

            throw new ApiException(code, "数据异常");
        } catch (JSONException e) {
            throw new ApiException(202, "解析异常");
        }
    }
}
