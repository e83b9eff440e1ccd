/*
 * Immutable pair of an envelope string and a body string, the unit that LetterCodec encodes into a
 * LetterBlock and rebuilds on decode.
 */
package welvinia.core.base.letter;

import android.text.TextUtils;

import com.alipay.sdk.util.new__2;

import org.json.JSONObject;

public final class Letter {
    /** 信封 */
    private final String envelope;
    /** 内容 */
    private final String body;

    public Letter(String letterEnvelope, String letterBody) {
        this.envelope = letterEnvelope;
        this.body = letterBody;
    }

    /**
     * 返回信封
     *
     * @return : String
     */
    public String getEnvelope() {
        return envelope;
    }

    public JSONObject getBodyJson() {
        // A null or empty body gives null, and so does a body that is not a JSON object, after its
        // exception is passed to new__2.do__7.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        JSONObject result = null;
        try {
            result = new JSONObject(body);
        } catch (Exception e) {
            new__2.do__7(e);
        }
        return result;
    }

    /**
     * 返回数据
     *
     * @return : String
     */
    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelope, body);
    }
}
