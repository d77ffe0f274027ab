// Stand-in for the client settings of an unserved service library; only the members its callers use.
package service;

public final class ServiceConfig {
}
