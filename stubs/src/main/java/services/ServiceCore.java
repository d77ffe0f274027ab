// Stand-in for an unserved library's service core.
package services;

public class ServiceCore {
}
