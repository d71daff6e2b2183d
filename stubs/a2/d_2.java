// Shrunk name of a continuation: what a suspend body resumes when it completes.
package a2;

public interface d_2 {
}
