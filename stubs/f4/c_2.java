// Stand-in for the Play services lifecycle delegate.
package f4;

public interface c_2 {
}
