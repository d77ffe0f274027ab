package app.translation;

/**
 * One row of a server list: the list it belongs to (div), its code and its display name.
 */
public class CommonItem {
    public String div, code, name;

    public CommonItem(String div, String code, String name) {
        this.div = div;
        this.code = code;
        this.name = name;
    }
}
