/*
 * Holds purchase details as public fields, with the times and the price amount kept as text rather
 * than numbers; nothing in this class parses them.
 */
package ru.velbetor.photowithgeotag.model.setpurchase;

import androidx.annotation.Keep;

@Keep
public class SetPurchaseResp {
    public String kind;
    public String startTimeMillis;
    public String expiryTimeMillis;
    public boolean autoRenewing;
    public String  priceCurrencyCode;
    public String   priceAmountMicros;
    public String  countryCode;
    public String  developerPayload;
    public int paymentState;
    public int acknowledgementState;
    public String  orderId;
    public int purchaseType;
    
    /**
     * Every String starts as an empty string instead of null; purchaseType isn't assigned here and
     * keeps the int default 0.
     */
    public SetPurchaseResp()
    {
        startTimeMillis = "";
        expiryTimeMillis = "";
        autoRenewing = false;
        priceCurrencyCode = "";
        priceAmountMicros = "";
        countryCode = "";
        developerPayload = "";
        paymentState = 0;
        acknowledgementState = 0;
        orderId = ""; 
        kind = "";
    }
}
