package app.security;

public class Crypto {
}
