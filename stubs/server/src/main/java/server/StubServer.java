package server;

/** Stand-in for the game box server (placeholder until its issue lands). */
public class StubServer {
    public static void main(String[] args) {
    }
}
