/* Stand-in for the app's backend: installs the areas beyond the accounts one (which the core keeps, since
 * every area checks the caller through it). A later area adds one line here: new Orders(b); */
package com.sydalio.nhbbs.backend;

final class Areas {
    static void install(BackendStandIn b) {
        GrabOrders.of(b);
        Orders.of(b);
        SpellOrders.of(b);
        Lands.of(b);
        Formulations.of(b);
        Mall.of(b);
        Machines.of(b);
        Services.of(b);
        Teams.of(b);
        Wallet.of(b);
        Help.of(b);
        MyRates.of(b);
        Statistics.of(b);
    }
}
