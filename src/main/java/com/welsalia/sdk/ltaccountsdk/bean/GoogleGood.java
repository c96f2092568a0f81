/*
 * Holds one Google Play product as three strings: its product id, the diamonds it grants and its
 * price. Tests pick the entry whose id matches a purchase's productId.
 */
package com.welsalia.sdk.ltaccountsdk.bean;

//Google Play商品信息
public class GoogleGood {

    private String goodId;
    private String diamond;
    private String money;

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getMoney() {
        return money;
    }
}
