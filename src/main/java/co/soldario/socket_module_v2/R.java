package co.soldario.socket_module_v2;

public final class R {
    private R() {
    }
}
