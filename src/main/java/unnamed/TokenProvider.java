/*
 * Builds a Token from the TokenModule via TokenFactory and passes it through
 * Preconditions2.requireNonNullProvided before returning it.
 */
package unnamed;

public final class TokenProvider implements Provider<Token> {
    public static Token provideToken(TokenModule tokenModule){
        Token object = TokenFactory.INSTANCE.create(tokenModule);
        return Preconditions2.requireNonNullProvided(object);
    }
}
