/*
 * Empty common parent of the response bodies.
 */
package rest.responses.base;

public class BaseResponse {
}
