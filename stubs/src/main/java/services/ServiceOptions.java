// Stand-in for an unserved library's service options.
package services;

public class ServiceOptions {
}
