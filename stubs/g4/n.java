// Stand-in for the ads SDK's client API.
package g4;

public final class n {
}
