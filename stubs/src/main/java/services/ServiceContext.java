// Stand-in for an unserved library's service context.
package services;

public class ServiceContext {
}
