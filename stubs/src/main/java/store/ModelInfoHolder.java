// Stand-in for an unserved library's model record builder: the details gathered for one logged model.
package store;

import app.encoding.ModelDetails;

public class ModelInfoHolder {
    public final androidx.activity.j_2 options;
    public ModelDetails details;

    public ModelInfoHolder(androidx.activity.j_2 options) {
        this.options = options;
    }
}
