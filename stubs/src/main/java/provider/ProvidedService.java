// Stand-in for the ML Kit service type that LocaleHelper registers; ML Kit is not served.
package provider;

public interface ProvidedService {
}
