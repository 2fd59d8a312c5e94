/*
 * Carries a reply with the same code, status, message and data fields as EquipInfoResp plus a
 * numeric balance, exposed as public fields and accessors.
 */
package ru.velbetor.photowithgeotag.model.equipreg;

import androidx.annotation.Keep;

import ru.velbetor.photowithgeotag.model.Data;
import ru.velbetor.photowithgeotag.model.Message;

@Keep
public class EquipRegResp {
    public short code = 0;
    public short status = 0;
    public Message message;
    public Data data;
    /**
     * Defaults to 0, so an unset balance can't be told apart from a zero balance.
     */
    public double balance = 0;

    public EquipRegResp() {
    }

    public double getBalance() {
        return balance;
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


    public void setBalance(double balance) {
        this.balance = balance;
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
        // Lists balance after data; a null message or data prints as null.
        return "EquipRegResp{" + "code=" + code + ", status=" + status + ", message=" + message + ", data=" + data + ", balance=" + balance + '}';
    }
}
