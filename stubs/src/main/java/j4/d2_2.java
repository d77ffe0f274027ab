// Stand-in for the service client of an unserved asset-pack library: re-sends session actions.
package j4;

import java.util.List;

public interface d2_2 {
    void e(int sessionId, String packName);

    void b(int sessionId);

    void c(List<String> packNames);
}
