/*
 * Holds one advertisement's details (slot, type, icon address, intro, name, target URL, start and
 * end time) as raw strings, with no parsing or checks. Callers fill it through the setters and
 * read it back through the getters. The fields are package-private, so code in the same package
 * can also read or write them directly.
 */
package torrilor.jiemeng3;

public class AdInfo {
    // 广告位
    String adPos;
    // 广告类型
    String adType;
    // 广告图标地址
    String appIcon;
    // 广告介绍
    String appIntro;
    // 广告名称
    String appName;
    // 广告跳转URL
    String appURL;
    // 广告结束时间
    String endTime;
    // 广告开始时间
    String startTime;

    public String getAdPos() {
        return adPos;
    }

    public String getAdType() {
        return adType;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppURL() {
        return appURL;
    }

    /**
     * Times are returned exactly as stored. No date format is enforced, so any parsing or
     * comparison is up to the caller.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Setters accept any value, including null, and simply overwrite the field.
     */
    public void setAdPos(String adPos) {
        this.adPos = adPos;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppIntro(String appIntro) {
        this.appIntro = appIntro;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
