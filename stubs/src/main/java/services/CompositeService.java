// Stand-in for an unserved library's composed service: its core, context, options and configuration together.
package services;

import config.ServiceConfig;

public class CompositeService {
    public final ServiceCore core;
    public final ServiceContext context;
    public final ServiceOptions options;
    public final ServiceConfig config;

    public CompositeService(ServiceCore core, ServiceContext context, ServiceOptions options, ServiceConfig config) {
        this.core = core;
        this.context = context;
        this.options = options;
        this.config = config;
    }
}
