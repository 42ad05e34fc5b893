/*
 * Holds one audio entry as five strings with plain getters and setters, and is Serializable so it
 * can be passed between screens. BendStroeFragment reads only its content field, using it as the
 * row text.
 */
package torrilor.jiemeng3.serializable;

import java.io.Serializable;

/**
 * One audio entry: its category, picture, title text, audio address and position in its list.
 */
public class tingshulist implements Serializable {
    private String threefenlei;
    private String tupian;
    private String content;
    private String yinpin;
    /**
     * The position is kept as a string, so any code that uses it as an index must parse it first.
     */
    private String position;

    public String getThreefenlei() {
        return threefenlei;
    }

    public void setThreefenlei(String threefenlei) {
        this.threefenlei = threefenlei;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYinpin() {
        return yinpin;
    }

    public void setYinpin(String yinpin) {
        this.yinpin = yinpin;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
