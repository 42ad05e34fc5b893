/*
 * Holds one essay as five strings with plain getters and setters and no checks, so any field may
 * be null. Being Serializable, it can be put into an Intent extra. readjson.getzwlist fills it
 * field by field from the server's JSON.
 */
package torrilor.jiemeng3.mdoel;

import java.io.Serializable;

/**
 * One essay: title, category, word count, text and grade.
 */
public class Zu implements Serializable {
    private String biaoti;
    private String fenlei;
    /**
     * The word count is kept as text exactly as the server sends it, including any suffix such as
     * "9字", and is never parsed to a number.
     */
    private String zishu;
    private String zuowen;
    private String nianji;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getZishu() {
        return zishu;
    }

    public void setZishu(String zishu) {
        this.zishu = zishu;
    }

    public String getZuowen() {
        return zuowen;
    }

    public void setZuowen(String zuowen) {
        this.zuowen = zuowen;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }
}
