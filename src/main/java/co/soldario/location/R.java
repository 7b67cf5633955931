package co.soldario.location;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = 2132017270;

        private string() {
        }
    }
}
