/*
 * Contract for errors that expose a numeric code alongside a message.
 */
package unnamed;

public interface CodedError {
   int getCode();

   String getMessage();
}
