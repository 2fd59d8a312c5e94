/*
 * Carries a server reply made of a numeric code, a status, a message and a data payload as public
 * fields with matching accessors, and prints all four in toString.
 */
package ru.velbetor.photowithgeotag.model.equipinfo;

import androidx.annotation.Keep;

import ru.velbetor.photowithgeotag.model.Data;
import ru.velbetor.photowithgeotag.model.Message;

@Keep
public class EquipInfoResp {
    public short code = 0;
    public short status;
    public Message message;
    public Data data;

    public EquipInfoResp()
    {
        this.status = 0;
    }

    public short getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public Message getMessage() {
        return message;
    }

    public short getStatus() {
        return status;
    }


    public void setCode(short code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public String toString()
    {
        // A null message or data prints as the text null.
        return "EquipInfoResp{" + "code=" + code + ", status=" + status + ", message=" + message + ", data=" + data + '}';
    }
}
