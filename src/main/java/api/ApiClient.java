package api;

/** Main's client for the quotes server; QuoteFetchTask only asks the server while one is set. */
public final class ApiClient {
}
