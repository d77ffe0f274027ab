// Stand-in for the ML Kit service type that LocaleHelper's registration depends on; ML Kit is not served.
package dependency;

public interface RequiredService {
}
