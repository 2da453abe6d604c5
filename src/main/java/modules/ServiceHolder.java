/*
 * Wraps one service object for the providers that read it.
 */
package modules;

import xa.c0_2;

public final class ServiceHolder {

    public final c0_2 service;

    public ServiceHolder(c0_2 service) {
        this.service = service;
    }

}
